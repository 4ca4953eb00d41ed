package unnamed;

import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parsed subtitle captions, keyed by start time. */
public final class TimedText {
    /** A cue's timing line, then its text lines up to a blank line. */
    private static final Pattern SRT_CUE = Pattern.compile(
            "(\\d+):(\\d\\d):(\\d\\d),(\\d{3}) --> (\\d+):(\\d\\d):(\\d\\d),(\\d{3}).*\\n((?:.*\\S.*(?:\\n|$))*)");
    public TreeMap captions;

    /** One caption: its start and end in milliseconds and its text. */
    public static final class Caption {
        public int start;
        public int end;
        public String content;
    }

    /** Parses SRT cues; a text that holds none keeps captions null. */
    public static TimedText parseSrt(String srt) {
        TimedText timedText = new TimedText();
        TreeMap<Integer, Caption> captions = new TreeMap<>();
        // Carriage returns are dropped so CRLF files match the newline-only pattern.
        Matcher m = SRT_CUE.matcher(srt.replace("\r", ""));
        while (m.find()) {
            Caption caption = new Caption();
            caption.start = millis(m, 1);
            caption.end = millis(m, 5);
            caption.content = m.group(9).trim();
            // Keyed by start, so a later cue with the same start replaces the earlier one.
            captions.put(caption.start, caption);
        }
        if (!captions.isEmpty()) {
            timedText.captions = captions;
        }
        return timedText;
    }

    private static int millis(Matcher m, int group) {
        // 01:02:03,456 gives ((1*60+2)*60+3)*1000+456 = 3723456 ms; the int result overflows past
        // about 596 hours.
        return ((Integer.parseInt(m.group(group)) * 60 + Integer.parseInt(m.group(group + 1))) * 60
                + Integer.parseInt(m.group(group + 2))) * 1000 + Integer.parseInt(m.group(group + 3));
    }
}
