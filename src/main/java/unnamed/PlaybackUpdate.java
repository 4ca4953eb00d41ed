package unnamed;

/** A playback-info change from the playback thread, with the operations it acknowledges. */
public final class PlaybackUpdate {
    /**
     * The fields are final, but the snapshot they point to has mutable fields.
     */
    public final PlaybackSnapshot playbackInfo;
    public final int operationAcks;
    public final boolean positionDiscontinuity;
    public final int discontinuityReason;

    public PlaybackUpdate(PlaybackSnapshot playbackInfo, int operationAcks, boolean positionDiscontinuity, int discontinuityReason) {
        this.playbackInfo = playbackInfo;
        this.operationAcks = operationAcks;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
