/*
 * Robolectric tests for PlayerSettingsController, which is built from a target and an int kind and
 * acts according to the target's type. They cover migration registration, subtitle state, styling
 * and track choice, media-browser results, parse callbacks and settings choices. Each test gets a
 * freshly resumed activity, and fragment targets are attached first so their views exist before
 * the controller touches them. Several checks drain the main looper, because results are posted
 * rather than delivered inline.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaDescription;
import android.media.browse.MediaBrowser.MediaItem;
import android.os.Parcel;
import android.service.media.MpResultProbe;
import android.view.View;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SubtitleData;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Dns;
import okhttp3.dnsoverhttps.DnsOverHttps;

/** The roles of PlayerSettingsController. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSettingsControllerTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private <T extends Fragment> T attach(T fragment) {
        // commitNow adds the fragment synchronously, so its view and fields are ready on return.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static PlayerSettingsController psc(Object target, int kind) {
        return new PlayerSettingsController(target, kind);
    }

    /**
     * Kind 26 over the probe; this returns whatever sendResult passed on.
     */
    private static Object send(Object items) {
        MpResultProbe result = new MpResultProbe();
        psc(result, 26).sendResult(items);
        return result.sent;
    }

    private static Parcel item(String id) {
        Parcel p = Parcel.obtain();
        // The controller receives a Parcel holding a MediaItem, not the item itself.
        new MediaItem(new MediaDescription.Builder().setMediaId(id).build(), 0).writeToParcel(p, 0);
        return p;
    }

    @Test
    public void migrationContainer() {
        Migration m1 = new Migration(4, 5), m2 = new Migration(4, 5), m3 = new Migration(1, 3);
        var c = new PlayerSettingsController(0);
        // m1 and m2 have the same start and end versions, so m2 replaces m1, and that override is
        // logged once under the ROOM tag.
        c.addMigrations(m1, m2, m3);
        // Migrations are grouped by start version, then by end version in a TreeMap.
        assertEquals(Map.of(4, new TreeMap<>(Map.of(5, m2)), 1, new TreeMap<>(Map.of(3, m3))), c.target);
        assertEquals(1, ShadowLog.getLogsForTag("ROOM").size());
    }

    @Test
    public void durationState() {
        var state = new SubtitleState(activity);
        var c = psc(state, 0);
        var span = new TimeSpan();
        span.startTime = 1000000;
        span.endTime = 4000000;
        // Times are in microseconds: (4000000 - 1000000) / 1000000 = 3 s.
        c.updateDuration(span);
        assertEquals(List.of(3L, true, false), List.of(state.duration, state.hasDuration, state.isUnset));
        c.resetSubtitleState();
        assertFalse(state.hasDuration);
        // An end of C.TIME_UNSET marks the duration as unset.
        span.endTime = -9223372036854775807L;
        c.updateDuration(span);
        assertTrue(state.isUnset);
    }

    @Test
    public void browserResult() {
        // A list of parcels comes back as a list of items in the same order.
        assertEquals("b", ((List<MediaItem>) send(List.of(item("a"), item("b")))).get(1).getMediaId());
        assertEquals("c", ((MediaItem) send(item("c"))).getMediaId());
        // Anything other than a parcel or a list sends null.
        assertNull(send("x"));
    }

    @Test
    public void parseSuccessAndReload() throws Exception {
        var play = Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("url", "http://h/ep")).setup().get();
        var c = psc(play.parseHost, 30);
        var headers = new HashMap<>(Map.of("Referer", "r"));
        c.onParseSuccess("k", "http://h/u", headers);
        // The headers given to onParseSuccess reach the video view unchanged.
        assertEquals(headers, SmallFilesTest.played(play.videoView, "mHeaders"));
        play.parseHost.controller.parseBean = new ParseBean();
        play.loadingView.setVisibility(View.VISIBLE);
        c.reloadParse();
        // Waits on a no-op task submitted to the same executor that runs the reload work.
        play.parseHost.controller.executor.submit(() -> { }).get();
        // The reload plays the episode URL from the intent and hides the loading view.
        assertEquals("http://h/ep", SmallFilesTest.played(play.videoView, "mUrl"));
        assertEquals(View.GONE, play.loadingView.getVisibility());
    }

    @Test
    public void dohAndLanguageChoice() {
        var settings = attach(new SettingsFragment());
        var doh = psc(settings, 4);
        // Index 2 with the Cloudflare label shows the label, caches its URL and switches the
        // shared OkHttp client to DNS over HTTPS at that URL.
        doh.onOptionSelected(2, doh.getOptionLabel("Cloudflare"));
        assertEquals("Cloudflare", settings.binding.dohText.getText().toString());
        assertEquals("https://cloudflare-dns.com/dns-query", Cache.get("setting_doh", null));
        assertEquals("https://cloudflare-dns.com/dns-query", ((DnsOverHttps) OkHttp.client().dns()).url().toString());
        // Index 0 restores the system resolver.
        doh.onOptionSelected(0, "");
        assertSame(Dns.SYSTEM, OkHttp.client().dns());
        var language = psc(new LanguageSettingsHolder(settings), 5);
        language.onOptionSelected(0, 1);
        // Choice 1 caches language 1 and shows its label; label 0 belongs to the other language.
        assertEquals(List.of(1, "\u82f1\u6587", "\u4e2d\u6587"), List.of(Cache.get("language", 0), settings.languageText.getText().toString(), language.getOptionLabel(0)));
        // A null label is not accepted.
        assertThrows(NullPointerException.class, () -> language.onOptionSelected(0, null));
    }

    @Test
    public void playerTypeChoice() {
        var settings = attach(new SettingsFragment());
        var page = new DecodeSettingsFragment(activity, psc(settings, 0));
        var c = psc(page, 0);
        int[] ids = {R.id.llDecode, R.id.llIjkCache, R.id.llExoTunnel};
        int[][] shown = {{2, 0, 8, 0}, {1, 0, 0, 8}, {0, 8, 8, 8}}; // type, then VISIBLE (0) or GONE (8) per row
        for (int[] row : shown) {
            c.onOptionSelected(0, row[0]);
            for (int i = 0; i < 3; i++) assertEquals(row[i + 1], page.findViewById(ids[i]).getVisibility());
        }
        // The last choice was type 0, so the settings text reads Exo and play_type is 0, while
        // label 1 is IJK.
        assertEquals(List.of("Exo", 0, "IJK"), List.of(settings.binding.playerTypeText.getText().toString(), Cache.get("play_type", -1), c.getOptionLabel(1)));
    }

    private static SubtitleData page(String list, boolean zip, boolean isNew) {
        return new Gson().fromJson("{subtitleList:" + list + ",isZip:" + zip + ",isNew:" + isNew + "}", SubtitleData.class);
    }

    @Test
    public void subtitleSearchResult() {
        var list = new SubtitleListFragment(activity);
        list.show();
        list.maxPage = 2;
        var c = psc(list, 0);
        var a = list.adapter;
        // A new page replaces the list, hides the loading view and sets page to 2.
        c.onSubtitleLoaded(page("[{url:a}]", true, true));
        assertEquals(List.of(View.GONE, 2, 1), List.of(list.loadingView.getVisibility(), list.page, a.getData().size()));
        // isNew false with isZip true appends, giving 1 + 2 = 3 items, and page moves to 3.
        c.onSubtitleLoaded(page("[{url:b},{url:c}]", true, false));
        assertEquals(List.of(3, 3, 3), List.of(list.page, a.getData().size(), list.subtitleList.size()));
        // isZip false replaces the adapter data with the single entry.
        c.onSubtitleLoaded(page("[{url:d}]", false, false));
        assertEquals(1, a.getData().size());
        // A null list posts a not-available toast, which appears once the looper runs.
        c.onSubtitleLoaded(page("null", false, false));
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.vod_sub_na), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subtitleStyle() {
        var fragment = attach(new PlayerFragment());
        var view = fragment.subtitleView;
        var c = psc(fragment, 0);
        // Color 0 falls back to white text with a translucent black shadow.
        c.setSubtitleTextColor(0);
        assertEquals(List.of(Color.WHITE, 0x80000000), List.of(view.getCurrentTextColor(), view.getShadowColor()));
        // A real color is used as given, and the shadow switches to white.
        c.setSubtitleTextColor(Color.RED);
        c.setSubtitleTextSize(20);
        c.setSubtitleDelay(500);
        assertEquals(List.of(Color.RED, Color.WHITE, 500L), List.of(view.getCurrentTextColor(), view.getShadowColor(), view.engine.delay));
        // Size is in sp, so the expected pixel size is 20 times the scaled density.
        assertEquals(20f * activity.getResources().getDisplayMetrics().scaledDensity, view.getTextSize(), 0.01f);
    }

    @Test
    public void subtitleChooser() {
        var fragment = attach(new PlayerFragment());
        var c = psc(fragment, 0);
        // play_type 1 selects the IJK player, whose subtitle holder the chooser reads.
        Cache.put("play_type", 1);
        // With no tracks yet, only the not-available toast appears.
        c.showSubtitleChooser();
        assertEquals(activity.getString(R.string.vod_sub_na), ShadowToast.getTextOfLatestToast());
        List<SubtitleHolder.Track> tracks = ((IjkPlayerBridge) fragment.player.getMediaPlayer()).getSubtitleHolder().subtitles;
        for (int i = 0; i < 3; i++) tracks.add(new SubtitleHolder.Track());
        tracks.get(1).selected = true;
        c.showSubtitleChooser();
        var dialog = (SubtitleChooserDialog) ShadowDialog.getLatestDialog();
        // There is one row per track, the selected track's row is marked, and the dialog is
        // showing.
        assertEquals(List.of(3, true, true), List.of(dialog.rows.getChildCount(), dialog.rows.getChildAt(1).isSelected(), dialog.isShowing()));
        // Clicking a row moves the selection to that track and closes the dialog.
        dialog.rows.getChildAt(2).performClick();
        assertEquals(List.of(false, true, false), List.of(tracks.get(1).selected, tracks.get(2).selected, dialog.isShowing()));
    }

    @Test
    public void startForResultAndPlayerCallback() {
        var fragment = attach(new Fragment());
        // Kind 0 over a fragment forwards to the fragment's startActivityForResult with the same
        // request code.
        psc(fragment, 0).startActivityForResult(new Intent(), 42);
        assertEquals(42, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        var holder = new PlayerHolder();
        List<PlaybackState> got = new ArrayList<>();
        var c = psc(holder, 0);
        holder.state = new PlaybackState();
        c.postPlaybackState(got::add);
        // The state is posted, not delivered inline.
        assertTrue(got.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(holder.state), got);
    }
}
