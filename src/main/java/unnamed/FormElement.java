package unnamed;

import org.jsoup.nodes.Attributes;

/** A form element of the app's HTML tree. */
public class FormElement extends Element {
    /**
     * Takes the same arguments as Element; a null attribute set becomes an empty one.
     */
    public FormElement(HtmlTag tag, String baseUri, Attributes attributes) {
        super(tag, baseUri, attributes);
    }
}
