package unnamed;

import android.widget.TextView;

/** The cache-expiry setting row: its text shows the chosen number of days. */
public final class CacheTimeSetting {
    public final TextView text;

    public CacheTimeSetting(TextView text) {
        this.text = text;
    }

    /** 0 shows 禁用 (off), a negative count 永不过期 (never expires), else the count of days. */
    public void setExpiryText(int days) {
        // For example, 7 shows 7天, -1 shows 永不过期 and 0 shows 禁用.
        text.setText(days == 0 ? "禁用" : days < 0 ? "永不过期" : days + "天");
    }
}
