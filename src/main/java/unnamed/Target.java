package unnamed;

/** Where a scheduled request goes on when it resumes. */
public interface Target {
}
