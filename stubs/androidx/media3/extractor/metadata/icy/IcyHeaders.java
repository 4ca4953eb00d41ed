// Stand-in for the media library's IcyHeaders: only the members this app uses.
package androidx.media3.extractor.metadata.icy;

/** The ICY (internet radio) headers of a stream. */
public final class IcyHeaders {
}
