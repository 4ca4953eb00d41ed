package unnamed;

/** The DRM init data of one scheme. */
public final class SchemeData {
}
