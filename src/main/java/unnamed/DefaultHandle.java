package unnamed;

/** The default handle, carrying nothing. */
public class DefaultHandle implements Handle {
}
