package unnamed;

/** A text input that filtered text comes from. */
public class TextInput implements ClipSource {
}
