package unnamed;

/** Points a metadata retriever or an extractor at a data source. */
public interface MediaCallbacks {
    void setDataSource(android.media.MediaMetadataRetriever retriever, Object source);

    /**
     * Only the extractor call declares IOException.
     */
    void setExtractorDataSource(android.media.MediaExtractor mediaExtractor, Object source) throws java.io.IOException;
}
