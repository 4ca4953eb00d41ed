package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Intents that open system settings pages. */
public class SettingsIntents {
    public static Intent openVpnSettings(Context context) {
        // An implicit intent; the caller starts it from its own context.
        return new Intent(Settings.ACTION_VPN_SETTINGS);
    }
}
