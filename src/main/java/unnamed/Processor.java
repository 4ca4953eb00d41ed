/*
 * Two overloads return a Result2, one from a request and session, one taking no arguments.
 */
package unnamed;

public interface Processor {

    public Result2 createPlaylistParser(final Request request, final Session session);

    public Result2 createPlaylistParser();
}
