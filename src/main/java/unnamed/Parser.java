package unnamed;

import org.jsoup.nodes.DataNode;
import org.jsoup.parser.ParseErrorList;
import org.jsoup.parser.ParseSettings;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's HTML tree builder. The tokenizer state decides how the input is read: in Data it is
 * markup, which jsoup reads for the current element (or as a whole document) and which is copied
 * into this tree; in Rcdata it is text with character references decoded; otherwise raw text.
 */
public class Parser {
    public BuilderState state = BuilderState.Initial;
    public final Tokenizer tokenizer = new Tokenizer();
    public final ParseSettings settings = ParseSettings.htmlDefault;
    public final ArrayList<Element> stack = new ArrayList<>();
    public Document document;
    public Element contextElement;
    public boolean fragmentParsing;
    public FormElement formElement;
    private Reader input;
    private String baseUri;
    private ParseErrorList errors;

    /** Starts a parse of the input; the source holds the error list in its secondary. */
    public void initialise(Reader input, String baseUri, AssetMediaDataSource source) {
        this.input = input;
        this.baseUri = baseUri;
        // Throws ClassCastException unless secondary is a ParseErrorList or null.
        this.errors = (ParseErrorList) source.secondary;
        // Each start resets the tree, the stack and the tokenizer, so a Parser can be used for
        // more than one parse.
        document = new Document(baseUri);
        stack.clear();
        contextElement = null;
        fragmentParsing = false;
        formElement = null;
        tokenizer.transition(TokenizerState.Data);
    }

    public void transition(BuilderState state) {
        this.state = state;
    }

    public HtmlTag tagFor(String name, ParseSettings settings) {
        return new HtmlTag(settings.normalizeTag(name));
    }

    /** Picks the insertion mode for the current element. */
    public void resetInsertionMode() {
        // Only a template element gives InTemplate; any other element, or the document, gives
        // InBody.
        state = "template".equals(current().tag.normalName) ? BuilderState.InTemplate : BuilderState.InBody;
    }

    private Element current() {
        // With an empty stack the document is the current element.
        return stack.isEmpty() ? document : stack.get(stack.size() - 1);
    }

    public void runParser() {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        try {
            // The whole input is read into memory before anything is parsed. A read error leaves
            // as UncheckedIOException.
            for (int n; (n = input.read(buffer)) != -1; ) {
                text.append(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String html = text.toString();
        // Everything this run parses is appended under the element current at this point.
        Element into = current();
        if (tokenizer.state == TokenizerState.Data) {
            List<org.jsoup.nodes.Node> nodes;
            if (into == document) {
                // At top level jsoup builds a whole document. Its doctype child is dropped by
                // copy, and its html element is copied.
                nodes = org.jsoup.Jsoup.parse(html, baseUri).childNodes();
            } else {
                // The throwaway jsoup document carries this tree's quirks mode, so the fragment
                // parses under the same rules.
                org.jsoup.nodes.Document owner = new org.jsoup.nodes.Document(baseUri).quirksMode(document.quirksMode);
                // The context element decides how jsoup reads the fragment. In InTemplate it is
                // "template", whatever the current element is.
                org.jsoup.nodes.Element context = owner.appendElement(state == BuilderState.InTemplate ? "template" : into.tag.normalName);
                nodes = org.jsoup.parser.Parser.parseFragment(html, context, baseUri, errors);
            }
            for (org.jsoup.nodes.Node node : new ArrayList<>(nodes)) {
                Node copy = copy(node);
                // Comments and doctypes come back null and are dropped.
                if (copy != null) {
                    into.appendChild(copy);
                }
            }
        } else if (!html.isEmpty()) {
            // Outside Data the input is not tokenized: all of it becomes one text node, and empty
            // input adds none. Rcdata decodes references, so "&amp;" becomes "&"; raw text keeps
            // them as written.
            into.appendChild(new TextNode(tokenizer.state == TokenizerState.Rcdata ? org.jsoup.parser.Parser.unescapeEntities(html, false) : html));
        }
    }

    /** Copies jsoup's elements, texts, CDATA sections and script/style data; comments and doctypes are left out. */
    private Node copy(org.jsoup.nodes.Node node) {
        // jsoup's CDataNode extends its TextNode, so it must be tested first or it would become
        // plain text.
        if (node instanceof org.jsoup.nodes.CDataNode) {
            return new HtmlCDataNode(((org.jsoup.nodes.CDataNode) node).getWholeText());
        }
        if (node instanceof org.jsoup.nodes.TextNode) {
            return new TextNode(((org.jsoup.nodes.TextNode) node).getWholeText());
        }
        if (node instanceof DataNode) {
            // Script and style content arrive as DataNode and are kept as plain text without
            // decoding.
            return new TextNode(((DataNode) node).getWholeData());
        }
        if (!(node instanceof org.jsoup.nodes.Element)) {
            return null;
        }
        org.jsoup.nodes.Element source = (org.jsoup.nodes.Element) node;
        // The name is normalized by the settings; htmlDefault lower-cases it.
        HtmlTag tag = tagFor(source.tagName(), settings);
        // jsoup form elements become FormElement, so forms keep their own type in this tree.
        Element element = source instanceof org.jsoup.nodes.FormElement ? new FormElement(tag, baseUri, source.attributes()) : new Element(tag, baseUri, source.attributes());
        // Children are copied depth-first by recursion, so a very deep tree means a deep call
        // stack.
        for (org.jsoup.nodes.Node child : source.childNodes()) {
            Node copy = copy(child);
            if (copy != null) {
                element.appendChild(copy);
            }
        }
        return element;
    }
}
