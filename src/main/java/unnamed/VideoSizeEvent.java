package unnamed;

/** The event telling listeners the video size changed. */
public final class VideoSizeEvent {
    /**
     * Final, so every listener sees the same size object.
     */
    public final VideoSizeInfo videoSize;

    public VideoSizeEvent(VideoSizeInfo videoSize) {
        this.videoSize = videoSize;
    }
}
