package unnamed;

/** A column of a CREATE TABLE statement, or a table's composite key when primaryKeys is set. */
public class Column {
    /**
     * Non-null only on a composite-key entry; a single-column key uses primaryKey instead.
     */
    public String[] primaryKeys;
    public String name;
    public String type;
    public boolean notNull;
    public boolean primaryKey;
    public boolean autoIncrement;

    /**
     * This leaves primaryKeys null, so it always makes a plain column.
     */
    public Column(String name, String type, boolean notNull, boolean primaryKey, boolean autoIncrement) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKey = primaryKey;
        this.autoIncrement = autoIncrement;
    }
}
