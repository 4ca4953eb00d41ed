package unnamed;

/** A request passed on together with the options it runs under. */
public final class ProxyRequest extends Request {
    public final Request request;
    public final Options options;

    /**
     * Both are kept as given; nothing is copied or checked for null.
     */
    public ProxyRequest(Request request, Options options) {
        this.request = request;
        this.options = options;
    }
}
