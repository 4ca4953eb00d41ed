package unnamed;

/** The session a request is processed in. */
public class Session {
}
