package unnamed;

/** The details a drive gives of one of its files. */
public final class FileInfo {
}
