package unnamed;

/** Something that loads media bit by bit. */
public interface ContinuousLoader {
}
