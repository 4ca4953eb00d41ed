package unnamed;

/** The URL data source a kind-25 controller keeps. */
public class Store {
}
