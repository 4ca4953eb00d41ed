package unnamed;

/** A row of a constraint solver's goal. */
public class GoalRow {
}
