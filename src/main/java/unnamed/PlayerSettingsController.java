/*
 * Implements many unrelated callback interfaces in one class and picks its behaviour from two
 * things: the kind field and the runtime type of target. Target is an untyped Object, and each
 * method casts it to the type that method needs, such as SubtitleState,
 * MediaBrowserService.Result, SettingsFragment, PlayerFragment or PlayerHolder. A caller may
 * therefore call only the methods that match the target it supplied; any other call fails with
 * ClassCastException. Kind selects the branch in getOptionLabel and onOptionSelected: 4 for the
 * DoH server, 5 for language, and any other value for player type.
 */
package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.media.browse.MediaBrowser;
import android.os.Build;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.media3.common.C;

import com.github.catvod.net.Doh;
import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.bean.SubtitleData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class PlayerSettingsController implements SettingsHost, SubtitleStyleListener, PlayerEventListener, SubtitleLoadListener, DecodeOptionListener, SubtitleActionListener, MediaStateListener, SubtitleSelectListener, SettingsCallback {
    /**
     * Read by the switches in getOptionLabel and onOptionSelected; the View and
     * WindowInsetsController constructors set it to 17.
     */
    public final int kind;

    /**
     * Shared, untyped state; its real type is fixed by the constructor that was used and must
     * match every method later called on this instance.
     */
    public Object target;


    /**
     * Any kind except 22 starts with an empty LinkedHashMap as target, which addMigrations casts
     * to; kind 22 leaves target null.
     */
    public PlayerSettingsController(int kind) {
        this.kind = kind;

        switch (kind) {
            default:
                target = new LinkedHashMap();
                return;
            case 22:
                return;
        }
    }
    /**
     * Builds a two-level index in target: start version to a TreeMap of end version to migration,
     * with end versions kept sorted. For example, migrations 1→2 and 1→3 both go under key 1 as
     * {2, 3}. A second migration with the same start and end replaces the first after logging a
     * warning.
     */
    public void addMigrations(Migration... migrations) {
        MigrationUtil.checkNotNullParameter(migrations, "migrations");

        // Each migration is filed under its own start and end versions.
        for (Migration migration : migrations) {
            int startVersion = migration.startVersion;
            int endVersion = migration.endVersion;
            LinkedHashMap intToMigrationMap = (LinkedHashMap) target;
            Object entry = intToMigrationMap.get(startVersion);
            if (entry == null) {
                entry = new TreeMap();
                intToMigrationMap.put(startVersion, entry);
            }
            TreeMap targetMap = (TreeMap) entry;
            if (targetMap.containsKey(endVersion)) {
                Log.w("ROOM", new StringBuilder().append("Overriding migration ").append(targetMap.get(endVersion)).append(" with ").append(migration).toString());
            }
            targetMap.put(endVersion, migration);
        }
    }

    /**
     * Clears only the flag and refreshes; the stored duration value is left in place.
     */
    public void resetSubtitleState() {
        SubtitleState state = (SubtitleState) target;
        state.hasDuration = false;
        state.refresh();
    }

    /**
     * Both branches store the converted end-minus-start difference, clear pending and call
     * refresh; they differ only in the two flags.
     */
    public void updateDuration(TimeSpan timeRange) {
        long start = timeRange.startTime;
        long end = timeRange.endTime;
        // With an unset end time the duration is still stored, but hasDuration is cleared and
        // isUnset is set.
        if (end == C.TIME_UNSET) {
            long duration = TimeUtil.toSeconds(end - start);
            SubtitleState state = (SubtitleState) target;
            state.duration = duration;
            state.hasDuration = false;
            state.isUnset = true;
            state.pending = false;
            state.refresh();
            return;
        }
        long duration = TimeUtil.toSeconds(end - start);
        SubtitleState state = (SubtitleState) target;
        state.duration = duration;
        state.hasDuration = true;
        state.isUnset = false;
        state.pending = false;
        state.refresh();
    }

    /**
     * Converts parcel payloads into MediaBrowser.MediaItem objects for the target Result. A List
     * of Parcels becomes a list of items, a single Parcel becomes one item, and anything else,
     * including null, sends null.
     */
    public void sendResult(Object result) {
        MediaBrowserService.Result browserResult = (MediaBrowserService.Result) target;
        if (result instanceof List) {
            List list = (List) result;
            ArrayList items = null;
            if (list != null) {
                items = new ArrayList(list.size());
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Parcel parcel = (Parcel) iterator.next();
                    // Rewinds so that CREATOR reads the parcel from its start; each parcel is
                    // recycled right after it is read and must not be used again.
                    parcel.setDataPosition(0);
                    items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            }
            browserResult.sendResult(items);
        } else if (result instanceof Parcel) {
            Parcel parcel = (Parcel) result;
            parcel.setDataPosition(0);
            browserResult.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        } else {
            browserResult.sendResult(null);
        }
    }

    /**
     * From Android R (API 30) onward the view goes to the API 30 helper; earlier versions use the
     * base helper.
     */
    public PlayerSettingsController(View view) {
        WindowInsetsHelper delegate;
        this.kind = 17;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsHelperApi30 api30delegate = new WindowInsetsHelperApi30(view, 18);
            api30delegate.view = view;
            delegate = api30delegate;
        }
        else {
            delegate = new WindowInsetsHelper(view, 18);
        }
        this.target = delegate;
    }

    /**
     * WindowInsetsController exists only from API 30, so this constructor always builds the API 30
     * helper, with a null view and the given controller.
     */
    public PlayerSettingsController(WindowInsetsController windowInsetsController) {
        this.kind = 17;

            WindowInsetsHelperApi30 delegate = new WindowInsetsHelperApi30(null, 18);
            delegate.controller = windowInsetsController;
            this.target = delegate;
    }

    /**
     * Stores any target and kind without checks; the methods later called must match the target's
     * type.
     */
    public PlayerSettingsController(Object target, int kind) {
        this.kind = kind;

        this.target = target;
    }

    @Override
    public void onParseSuccess(String flag, String url, HashMap headers) {
        ((DohSettingsListener) target).onParseSuccess(flag, url, headers);
    }
    /**
     * Kind 4 shows the string option as it is. Kind 5 maps 0 to the first label and any other
     * integer to the second. Otherwise 1 gives "IJK" and any other integer gives "Exo".
     */
    @Override
    public String getOptionLabel(Object option) {
        switch (kind) {
            case 4:
                return (String) option;
            case 5: {
                        Integer language = (Integer) option;
                        return language.intValue() == 0 ? "\u4e2d\u6587" : "\u82f1\u6587";
                    }
            default:
                    return ((Integer) option).intValue() == 1 ? "IJK" : "Exo";
        }
    }

    @Override
    public void onOptionSelected(int position, Object value) {
        switch (kind) {
            // Position indexes the parallel name and DoH lists from DohSettingsSource. The chosen
            // DoH string is cached under "setting_doh" and applied to OkHttp. The IJK dot-port
            // flag is on for any position above 0 and off for position 0.
            case 4: {
                        String key = (String) value;
                        TextView dohText = ((SettingsFragment) target).binding.dohText;
                        dohText.setText(DohSettingsSource.getNames().get(position));
                        Doh doh = DohSettingsSource.getDohs().get(position);
                        Cache.put("setting_doh", doh.toString());
                        OkHttp.setDoh(doh);
                        IjkMediaPlayer.toggleDotPort(position > 0);
                        return;
                    }

            case 5: {
                        Integer locale = (Integer) value;
                        // Throws NullPointerException on a null value before anything is cached.
                        locale.getClass();
                        Cache.put("language", locale);

                        ((LanguageSettingsHolder) target).helper.languageText.setText(locale.intValue() == 0 ? "\u4e2d\u6587" : "\u82f1\u6587");
                        return;
                    }

            default: {
                         // Reaches the settings label through the page's host, so that host must
                         // be a PlayerSettingsController whose target is a SettingsFragment.
                         Integer playerType = (Integer) value;
                         playerType.getClass();
                         // The type is cached under "play_type" and the IJK libraries are loaded
                         // before the label and the rows are updated.
                         Cache.put("play_type", playerType);
                         IjkMediaPlayer.loadLibrariesOnce(null);
                         DecodeSettingsFragment page = (DecodeSettingsFragment) target;
                         SettingsHost host = page.host;
                         ((SettingsFragment) ((PlayerSettingsController) host).target).binding.playerTypeText.setText(playerType.intValue() == 1 ? "IJK" : "Exo");
                         int type = playerType.intValue();
                        // Type 1 shows the decode and IJK cache rows. Type 2 shows the decode and
                        // Exo tunnel rows and hides IJK cache. Any other type hides all three
                        // rows. updateLayout runs only when the decode row is shown.
                        boolean showDecodeSettings = (type == 1 || type == 2);
                        if (showDecodeSettings) {
                            View row = page.findViewById(R.id.llDecode);
                            row.setVisibility(View.VISIBLE);
                            if (type == 1) {
                                row = page.findViewById(R.id.llIjkCache);
                                row.setVisibility(View.VISIBLE);
                            } else {
                                row = page.findViewById(R.id.llIjkCache);
                                row.setVisibility(View.GONE);
                            }
                            page.updateLayout();
                        } else {
                            View row = page.findViewById(R.id.llDecode);
                            row.setVisibility(View.GONE);
                            row = page.findViewById(R.id.llIjkCache);
                            row.setVisibility(View.GONE);
                        }
                            View exoTunnelRow = page.findViewById(R.id.llExoTunnel);
                            exoTunnelRow.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
                }
        }
    }

    @Override
    public void reloadParse() {
        ((DohSettingsListener) target).reloadParse();
    }

    /**
     * Hides the loading view and shows the content before it looks at the result, so both views
     * change even when the list is null.
     */
    @Override
    public void onSubtitleLoaded(Object result) {
        SubtitleData data = (SubtitleData) result;
        List<Subtitle> subtitleList = data.getSubtitleList();
        SubtitleListFragment fragment = (SubtitleListFragment) target;
        fragment.loadingView.setVisibility(View.GONE);
        fragment.contentView.setVisibility(View.VISIBLE);
        if (subtitleList == null) {
            // With no list it posts StateRunnable(2) on the content view and returns, leaving the
            // adapter's load-more state untouched.
            fragment.contentView.post(new StateRunnable(2));
            return;
        }
        int totalPages = fragment.maxPage;
        if (subtitleList.size() > 0) {
            fragment.contentView.requestFocus();
            // Zip results page through the list. A new result replaces the data, and a later page
            // is appended to both the adapter and the fragment's list. Non-zip results simply
            // replace the data.
            if (data.getIsZip()) {
                if (data.getIsNew()) {
                    fragment.adapter.setNewData(subtitleList);
                    fragment.subtitleList = subtitleList;
                } else {
                    fragment.adapter.addData(subtitleList);
                    fragment.subtitleList.addAll(subtitleList);
                }
                // For example, with page 2 and maxPage 3, page becomes 3, which is not over 3, so
                // load-more stays enabled. The next success makes page 4, which calls loadMoreEnd.
                fragment.page = fragment.page + 1;
                if (fragment.page > totalPages) {
                    fragment.adapter.loadMoreEnd();
                } else {
                    fragment.adapter.loadMoreComplete();
                    fragment.adapter.setEnableLoadMore(true);
                    return;
                }
            } else {
                fragment.adapter.loadMoreComplete();
                fragment.adapter.setNewData(subtitleList);
            }
        } else if (fragment.page > totalPages) {
            fragment.adapter.loadMoreEnd();
        } else {
            fragment.adapter.loadMoreComplete();
        }
        // Reached on every path except a null list and a zip page that still has more pages, so
        // load-more ends up disabled.
        fragment.adapter.setEnableLoadMore(false);
    }

    @Override
    public void setSubtitleTextColor(int color) {
        PlayerFragment fragment = (PlayerFragment) target;
        // Color 0 restores the default white text with a semi-transparent black shadow; any other
        // color gets a white shadow with the same radius 3 and offset 2,2.
        if (color == 0) {
            fragment.binding.subtitleView.setTextColor(fragment.getContext().getResources().getColorStateList(R.color.color_FFFFFF));
            fragment.binding.subtitleView.setShadowLayer(3.0f, 2.0f, 2.0f, fragment.binding.subtitleView.getResources().getColor(R.color.color_000000_80));
            return;
        }
        fragment.binding.subtitleView.setTextColor(color);
        fragment.binding.subtitleView.setShadowLayer(3.0f, 2.0f, 2.0f, fragment.binding.subtitleView.getResources().getColor(R.color.color_FFFFFF));
    }

    @Override
    public void setSubtitleTextSize(int sp) {
        ((PlayerFragment) target).binding.subtitleView.setTextSize(sp);
    }

    @Override
    public void setSubtitleDelay(int time) {
        ((PlayerFragment) target).binding.subtitleView.setSubtitleDelay(time);
    }

    @Override
    public void showSubtitleChooser() {
        // Takes the subtitle holder from either player type; a player that is both uses the
        // MediaPlayerProvider holder, because that check runs second.
        PlayerFragment fragment = (PlayerFragment) target;
        BasePlayer mediaPlayer = fragment.player.getMediaPlayer();
        SubtitleHolder subtitleHolder = null;
        if (mediaPlayer instanceof IjkPlayerBridge) {
            subtitleHolder = ((IjkPlayerBridge) mediaPlayer).getSubtitleHolder();
        }
        if (mediaPlayer instanceof MediaPlayerProvider) {
            subtitleHolder = ((MediaPlayerProvider) mediaPlayer).getSubtitleHolder();
        }
        // A missing holder and an empty track list both end in the same "not available" toast, and
        // no dialog is shown.
        if (subtitleHolder == null) {
            ToastUtil.show(fragment.getString(R.string.vod_sub_na));
            return;
        }
        ArrayList tracks = subtitleHolder.subtitles;
        if (tracks.size() < 1) {
            ToastUtil.show(fragment.getString(R.string.vod_sub_na));
            return;
        }
        SubtitleChooserDialog dialog = new SubtitleChooserDialog(fragment.context);
        dialog.setTitle(fragment.getString(R.string.vod_sub_sel));
        dialog.cancelable = true;
        ChooserCallback chooserCallback = new ChooserCallback(fragment, tracks, mediaPlayer, dialog);
        // The dialog preselects the track that SubtitleHolder.selectedIndex reports.
        // ChooserCallback receives the fragment, tracks, player and dialog so that it can act on a
        // choice.
        dialog.setData(chooserCallback, tracks, SubtitleHolder.selectedIndex(tracks, false));
        dialog.show();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ((Fragment) target).startActivityForResult(intent, requestCode);
    }

    @Override
    public void postPlaybackState(PlayerCallback callback) {
        // Pairs the holder's current state with the callback and posts the pair on the EventBus
        // handler, so delivery happens later on that handler's thread, not inside this call.
        PlaybackState state = ((PlayerHolder) target).state;
        int code = PlaybackState.code;
        // Throws NullPointerException on a null state before any event is posted.
        state.getClass();
        PlaybackEvent event = new PlaybackEvent(state, callback);
        EventBus.bus.handler.post(event);
    }
}
