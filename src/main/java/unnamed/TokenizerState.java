package unnamed;

/** How the tokenizer reads input: as markup (Data), as text with character references (Rcdata), or as raw text. */
public enum TokenizerState {
    /**
     * ScriptData is raw text for script bodies; PLAINTEXT is raw text to the end of input.
     */
    Data, Rcdata, Rawtext, ScriptData, PLAINTEXT
}
