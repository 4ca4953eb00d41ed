package unnamed;

/** The HTML tokenizer's state. */
public class Tokenizer {
    /**
     * Starts in Data, reading markup; transition() switches state without any check.
     */
    public TokenizerState state = TokenizerState.Data;

    public void transition(TokenizerState state) {
        this.state = state;
    }
}
