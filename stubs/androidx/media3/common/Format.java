// Stand-in for media3's Format: only the fields this app reads; -1 means not known.
package androidx.media3.common;

/**
 * Fields are writable here; media3's are final, set through Format.Builder.
 */
public class Format {
    public String language;
    public String label;
    public String sampleMimeType;
    public String codecs;
    public int width = -1;
    public int height = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int bitrate = -1;
    public int roleFlags;
    public Object drmInitData;
}
