package unnamed;

/** A running action mode. */
public interface ActionContext {
}
