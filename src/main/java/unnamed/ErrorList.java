/*
 * Gives jsoup's parse error list that records no errors, for parses that ignore them.
 */
package unnamed;

import org.jsoup.parser.ParseErrorList;

/** Parse error lists. */
public final class ErrorList {
    public static ParseErrorList noTracking() {
        return ParseErrorList.noTracking();
    }
}
