package unnamed;

import java.util.List;

/** The reply to OPTIONS: the methods the server supports. */
public final class OptionsResponse {
    public final List<Integer> methods;

    public OptionsResponse(List<Integer> methods) {
        this.methods = methods;
    }
}
