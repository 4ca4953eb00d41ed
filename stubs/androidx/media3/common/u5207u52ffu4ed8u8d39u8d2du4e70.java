// Stand-in for the media3 class of this name (a media format): only the members this app calls.
package androidx.media3.common;

public class u5207u52ffu4ed8u8d39u8d2du4e70 {
}
