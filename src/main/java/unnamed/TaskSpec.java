package unnamed;

/** The spec an instance registry is built for. */
public class TaskSpec {
}
