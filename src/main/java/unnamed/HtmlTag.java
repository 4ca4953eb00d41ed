package unnamed;

/** An HTML tag's name and how it lays out: as a block, whether it keeps whitespace, and whether its text is raw. */
public final class HtmlTag {
    private static final String BLOCKS = " address article aside blockquote body dd details div dl dt fieldset figure footer form"
        + " h1 h2 h3 h4 h5 h6 header hr html li main nav ol p pre section table tbody td tfoot th thead tr ul ";
    public final String name;
    public final String normalName;
    public final boolean isBlock;
    public final boolean preserveWhitespace;
    /** Its text is written as it is (script, style and the other raw-text parents). */
    public final boolean rawText;

    public HtmlTag(String name) {
        this.name = name;
        normalName = name.toLowerCase(java.util.Locale.ROOT);
        // Padding with spaces keeps "h1" from matching inside another name; the name is used as
        // given, so "DIV" is not a block.
        isBlock = BLOCKS.contains(" " + name + " ");
        // Also uses the name as given, so "PRE" does not keep whitespace.
        preserveWhitespace = " pre plaintext textarea title ".contains(" " + name + " ");
        // Uses normalName, so "SCRIPT" also counts as raw text.
        rawText = " script style xmp iframe noembed noframes plaintext ".contains(" " + normalName + " ");
    }
}
