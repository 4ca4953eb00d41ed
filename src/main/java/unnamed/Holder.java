package unnamed;

import java.util.HashMap;

/** Hears a parse's result and asks for the parse to run again. */
public interface Holder {
    /**
     * headers is a raw map, so callers cast its keys and values.
     */
    void onParseSuccess(String flag, String url, HashMap headers);

    void reloadParse();
}
