/*
 * Serves many unrelated roles from one class: the int kind records which role a constructor set
 * up, and the two Object slots, primary and secondary, hold that role's state. Each method casts
 * the slots to the types its role expects, so a method called on an instance built for another
 * role fails with a ClassCastException. Roles include cache-policy selection for a request config,
 * key and IV length checks, subtitle loading, forwarding media load events to a scheduler,
 * ref-counted lock release, a grouped linked map of value lists, event message serialization,
 * temp-file cleanup and several UI callbacks. Only clone, onSiteChanged, removeHistory,
 * formatValue, onSettingChanged and toString branch on kind; every other method relies on the
 * caller picking a correctly built instance.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Io;
import com.github.catvod.utils.Json;
import com.github.catvod.utils.Path;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

public final class ContextConfig implements Reporter, MenuHandler, FloatView, Reader, KeyProvider, Provider, Result2, Tracker, Scheduler, Executor, Watcher, Connector, Bridge, Channel {
    /**
     * Role tag set only by the constructors; the switches below test just 3, 5, 21 and 22, and any
     * other value takes their default branch.
     */
    public int kind;
    /**
     * Role-specific first slot, such as the sentinel head of the linked map (kind 21), the byte
     * buffer (kind 15) or the lock-entry map (default kind).
     */
    public Object primary;
    /**
     * Role-specific second slot, often the owning object or a helper paired with primary, such as
     * the key-to-node index (kind 21) or the lock pool.
     */
    public Object secondary;

    /**
     * Kind 0 starts with a fresh Storage in primary and a ListBuffer of size 1 in secondary.
     */
    public ContextConfig(ConfigParams params) {
        kind = 0;
        primary = new Storage();
        secondary = new ListBuffer(1);
    }

    /**
     * The argument order differs from the slots: sibling goes to secondary and primary to primary.
     */
    public ContextConfig(Object sibling, int kind, Object primary, boolean spawned) {
        this.kind = kind;
        this.secondary = sibling;
        this.primary = primary;
    }

    public ContextConfig(int kind, Object primary, Object sibling) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = sibling;
    }

    /**
     * Kind 5 turns the config's cache mode into a CacheStrategy mode number: DEFAULT 0,
     * FIRST_CACHE_THEN_REQUEST 1, NO_CACHE 2, IF_NONE_CACHE_REQUEST 3, REQUEST_FAILED_READ_CACHE
     * 4. The config itself is kept in secondary so clone can rebuild from it.
     */
    public ContextConfig(RequestConfig config) {
        this.kind = 5;
        this.primary = null;
        this.secondary = config;
        switch (config.getCacheMode()) {
            case DEFAULT: {
                this.primary = new CacheStrategy(config, 0);
                break;
            }
            case NO_CACHE: {
                this.primary = new CacheStrategy(config, 2);
                break;
            }
            case IF_NONE_CACHE_REQUEST: {
                this.primary = new CacheStrategy(config, 3);
                break;
            }
            case FIRST_CACHE_THEN_REQUEST: {
                this.primary = new CacheStrategy(config, 1);
                break;
            }
            case REQUEST_FAILED_READ_CACHE: {
                this.primary = new CacheStrategy(config, 4);
                break;
            }
            default: {
                break;
            }
        }
        // A policy set on the config replaces whatever the mode mapping produced, so it takes
        // precedence over the cache mode.
        if (config.getCachePolicy() != null) {
            this.primary = config.getCachePolicy();
        }
        // Throws only when the mode fell to the default branch and the config has no policy of its
        // own.
        Validate.notNull(this.primary, "policy == null");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Kind 5 runs the config constructor again, so the copy gets a newly built CacheStrategy
        // (or the same policy object from the config) instead of sharing this instance's slots.
        switch (kind) {
            case 5: return new ContextConfig((RequestConfig) this.secondary);
            default: return super.clone();
        }
    }

    public ContextConfig(MediaCodec.CryptoInfo info) {
        this.kind = 7;
        this.primary = info;
        this.secondary = PatternFactory.create();
    }

    /**
     * Kind 9: createFactory later wraps the provider's factory with the stored context.
     */
    public ContextConfig(Context context, Provider provider) {
        this.kind = 9;
        // The application context is kept rather than the passed one, so the instance does not
        // hold on to an activity or other short-lived context.
        this.primary = context.getApplicationContext();
        this.secondary = provider;
    }

    /**
     * Kind 10: the AtomicBoolean starts false and is set by createExtractor once the extension
     * class turns out to be missing.
     */
    public ContextConfig(ConfigSource source) {
        this.kind = 10;
        this.primary = source;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Sets up the role for kind; kinds not listed below get a lock-entry map and a LockPool of 16
     * used by releaseLock.
     */
    public ContextConfig(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15: {
                // Kind 15: the buffer starts at 512 bytes and grows as needed; serializeEvent
                // writes through the DataOutputStream into it and reuses both on every call.
                ByteArrayOutputStream output = new ByteArrayOutputStream(512);
                this.primary = output;
                this.secondary = new DataOutputStream(output);
                break;
            }
            case 21: {
                // Kind 21: a sentinel node with a null key marks both ends of a circular list, and
                // the HashMap indexes nodes by key for addEntry, pollEntry and removeEldest.
                this.primary = new LinkedNode(null);
                this.secondary = new HashMap<CacheKey, LinkedNode>();
                break;
            }
            case 23: {
                // Kind 23 leaves secondary null so snapshot can build its read-only copy on first
                // use.
                this.primary = new HashMap();
                break;
            }
            case 29: {
                // Kind 29: the JVM temp directory is created if missing, and the list collects
                // temp files for clearTempFiles.
                this.primary = new File(System.getProperty("java.io.tmpdir"));
                if (!((File) this.primary).exists()) {
                    ((File) this.primary).mkdirs();
                }
                this.secondary = new ArrayList<>();
                break;
            }
            // Kind 26 leaves both slots null.
            case 26: {
                break;
            }
            default: {
                this.primary = new HashMap();
                this.secondary = new LockPool(16);
                break;
            }
        }
    }

    /**
     * Kind 19 holds either an Animator in secondary or an Animation in primary; the slot that is
     * non-null shows which type it wraps.
     */
    public ContextConfig(Animator animator) {
        this.kind = 19;
        this.primary = null;
        this.secondary = animator;
    }

    public ContextConfig(Animation animation) {
        this.kind = 19;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Kind 14 attaches a text watcher to the input and installs one shared editable factory for
     * all inputs.
     */
    public ContextConfig(EditText input) {
        this.kind = 14;
        this.primary = input;
        TextWatcherAdapter watcher = new TextWatcherAdapter(input);
        this.secondary = watcher;
        input.addTextChangedListener(watcher);
        // Double-checked locking creates the shared factory once even if several inputs are
        // wrapped on different threads at the same time.
        if (WatcherEditableFactory.instance == null) {
            synchronized (WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // The false flag loads the class without running its static initializers;
                        // any failure is swallowed, watcherClass stays unset and the factory is
                        // still published.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        input.setEditableFactory(WatcherEditableFactory.instance);
    }

    public ContextConfig(Context context) {
        // Builds a kind 9 instance with a DefaultProvider(1, (byte) 0) as the factory source.
        this(context, new DefaultProvider(1, (byte) 0));
    }

    /**
     * Requires an exact length: with length 16 and a 12-byte array it throws "IV should be 16
     * bytes long but is 12".
     */
    public static void checkLength(int length, byte[] bytes, String label) {
        if (bytes.length != length) {
            throw new IllegalStateException(label + " should be " + length + " bytes long but is " + bytes.length);
        }
    }

    @Override
    public byte[] getIv() {
        // Gets the IV from the wrapped provider and returns that same array only when it matches
        // the cipher spec's ivLength.
        byte[] bytes = ((KeyProvider) this.primary).getIv();
        checkLength(((CipherSpec) this.secondary).ivLength, bytes, "IV");
        return bytes;
    }

    @Override
    public void onScrollChanged(NestedScrollView view) {
        // Passes the scrolled view together with both stored views to ScrollHelper on every scroll
        // change.
        ScrollHelper.apply(view, (View) this.primary, (View) this.secondary);
    }

    @Override
    public byte[] getKey() {
        // Same check as getIv, but against the cipher spec's keyLength.
        byte[] bytes = ((KeyProvider) this.primary).getKey();
        checkLength(((CipherSpec) this.secondary).keyLength, bytes, "Key");
        return bytes;
    }

    public void onSubtitleLoaded(SubtitleResult subtitleLoadSuccessResult) {
        // Each of the three null checks logs and returns before the session is changed, so a
        // partial result leaves the old captions in place.
        if (subtitleLoadSuccessResult == null) {
            Log.d("SubtitleEngine", "onSuccess: subtitleLoadSuccessResult is null.");
            return;
        }
        final TimedText timedTextObject = (TimedText) subtitleLoadSuccessResult.timedText;
        if (timedTextObject == null) {
            Log.d("SubtitleEngine", "onSuccess: timedTextObject is null.");
            return;
        }
        final TreeMap captionMap = (TreeMap) timedTextObject.captions;
        if (captionMap == null) {
            Log.d("SubtitleEngine", "onSuccess: captions is null.");
            return;
        }
        ((SubtitleSession) this.secondary).captions = new ArrayList<>(captionMap.values());

        // The stored delay defaults to 0 when none has been saved.
        int delay = Cache.get("subtitle_time_delay", 0);
        ((SubtitleSession) this.secondary).setDelay(delay);
        // The start request goes to the engine of the attached view, which is read from the view
        // rather than taken from this session.
        final SubtitleSlot subtitleView = ((SubtitleSession) this.secondary).view;
        if (subtitleView != null) {
            SubtitleSession engine = ((SimpleSubtitleView) subtitleView).engine;
            Log.d("SubtitleEngine", "start: ");
            if (engine.mediaPlayer == null) {
                Log.w("SubtitleEngine", "MediaPlayer is not bind, You must bind MediaPlayer to "
                        + SubtitleEngine.class.getSimpleName()
                        + " before start() method be called, you can do this by call bindToMediaPlayer(MediaPlayer mediaPlayer) method.");
            } else {
                Handler handler = engine.handler;
                if (handler != null) {
                    // Removing message 2184 before sending it again keeps repeated loads from
                    // queuing more than one pending start; the new one fires after 100 ms.
                    handler.removeMessages(2184);
                }
                Handler delayedHandler = engine.handler;
                if (delayedHandler != null) {
                    delayedHandler.sendEmptyMessageDelayed(2184, 100L);
                }
            }
        }
        String path;
        final String key;
        // A remote subtitle is written to the subtitle directory under the result's file
        // name. If that write fails or no track is set, no path is cached.
        if (((String) subtitleLoadSuccessResult.source).startsWith("http://") || ((String) subtitleLoadSuccessResult.source).startsWith("https://")) {
            String zimu = Path.zimu().getAbsolutePath();
            File fileDir = new File(zimu);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            path = PathBuilder.create(zimu).append((String) subtitleLoadSuccessResult.fileName).toString();
            // A failed write returns early, so the cache keeps pointing at whatever path it held
            // before.
            if (!Io.write(new File(path), ((String) subtitleLoadSuccessResult.text).getBytes())) {
                return;
            }
            String track = SubtitleSession.track;
            if (track == null) {
                return;
            }
            key = Prefs.keyOf(track);
        } else {
            // For a local source the cached path is the string held in primary, keyed by the
            // current track.
            key = Prefs.keyOf(SubtitleSession.track);
            path = (String) this.primary;
        }
        // Stores the subtitle path under the track-derived key for later lookups.
        Cache.put(key, path);
    }

    @Override
    public ViewFactory createFactory() {
        // Wraps the provider's factory together with the application context stored by the kind 9
        // constructor.
        return new ViewFactoryWrapper((Context) this.primary, ((Provider) this.secondary).createFactory());
    }

    @Override
    public void onSiteChanged(String key) {
        // Both branches save the key first and then dismiss the dialog; kind 22 clears the site
        // list and refreshes the home screen, while the other branch updates the settings label
        // and sends a back press.
        switch (kind) {
            case 22: {
                Prefs.saveSite(key);
                SiteRegistry.get().clearSiteList();
                HomeActivity.refresh((HomeActivity) this.secondary, true);
                ((FloatDialog) this.primary).dismiss();
                break;
            }
            default: {
                Prefs.saveSite(key);
                ((SettingsFragment) this.secondary).primary.siteText.setText(Prefs.currentSite().getName());
                ((FloatDialog) this.primary).dismiss();
                ((SettingsFragment) this.secondary).primary.getActivity().onBackPressed();
                break;
            }
        }
    }

    /**
     * Returns null once the flag is set or when the source yields no constructor. While the flag
     * is false, the constructor is looked up again on every call.
     */
    public StreamExtractor createExtractor(Object... args) {
        Constructor constructor = null;
        // The flag's monitor makes sure only one thread at a time looks up the constructor or
        // marks it missing.
        synchronized ((AtomicBoolean) this.secondary) {
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    constructor = ((ConfigSource) this.primary).createConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // Any failure while creating the instance is wrapped in an IllegalStateException
            // together with its cause.
            return (StreamExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public void onLoadStarted(int windowIndex, LoadInfo loadInfo, MediaMeta mediaMeta) {
        Pair track;
        track = resolveTrack(windowIndex, loadInfo);
        if (track != null) {
            ((SourceList) this.secondary).scheduler.post(new MediaDataTask(this, track, mediaMeta, 0));
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, LoadInfo loadInfo, MediaInfo mediaInfo, MediaMeta mediaMeta) {
        Pair track;
        track = resolveTrack(windowIndex, loadInfo);
        if (track != null) {
            ((SourceList) this.secondary).scheduler.post(new LoadEventTask(this, track, mediaInfo, mediaMeta, 1));
        }
    }

    @Override
    public void onLoadFailed(int windowIndex, LoadInfo loadInfo, MediaInfo mediaInfo, MediaMeta mediaMeta, IOException exception, boolean canceled) {
        Pair track = resolveTrack(windowIndex, loadInfo);
        if (track != null) {
            ((SourceList) this.secondary).scheduler.post(new LoadFailedTask(this, track, mediaInfo, mediaMeta, exception, canceled, 1));
        }
    }

    @Override
    public void onLoadRetry(int windowIndex, LoadInfo loadInfo, MediaInfo mediaInfo, MediaMeta mediaMeta) {
        Pair track;
        track = resolveTrack(windowIndex, loadInfo);
        if (track != null) {
            ((SourceList) this.secondary).scheduler.post(new LoadEventTask(this, track, mediaInfo, mediaMeta, 0));
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, LoadInfo loadInfo, MediaInfo mediaInfo, MediaMeta mediaMeta) {
        Pair track;
        track = resolveTrack(windowIndex, loadInfo);
        if (track != null) {
            ((SourceList) this.secondary).scheduler.post(new LoadEventTask(this, track, mediaInfo, mediaMeta, 2));
        }
    }

    @Override
    public void onTrackSelected(int windowIndex, LoadInfo loadInfo, int state) {
        Pair track;
        track = resolveTrack(windowIndex, loadInfo);
        if (track != null) {
            ((SourceList) this.secondary).scheduler.post(new TrackTask(this, track, state, 3));
        }
    }

    @Override
    public void onLoadAborted(int windowIndex, LoadInfo loadInfo) {
        Pair track;
        track = resolveTrack(windowIndex, loadInfo);
        if (track != null) {
            ((SourceList) this.secondary).scheduler.post(new ReleaseTask(this, track, 1));
        }
    }

    @Override
    public void onTextSizeChanged(int windowIndex, LoadInfo loadInfo, MediaMeta mediaMeta) {
        Pair track;
        track = resolveTrack(windowIndex, loadInfo);
        if (track != null) {
            ((SourceList) this.secondary).scheduler.post(new MediaDataTask(this, track, mediaMeta, 1));
        }
    }

    @Override
    public void onLoadError(int windowIndex, LoadInfo loadInfo, Exception exception) {
        Pair track;
        track = resolveTrack(windowIndex, loadInfo);
        if (track != null) {
            ((SourceList) this.secondary).scheduler.post(new ErrorTask(this, 5, track, exception));
        }
    }

    @Override
    public void onPreloadRequested(int windowIndex, LoadInfo loadInfo) {
        Pair track;
        track = resolveTrack(windowIndex, loadInfo);
        if (track != null) {
            ((SourceList) this.secondary).scheduler.post(new ReleaseTask(this, track, 3));
        }
    }

    @Override
    public void onDataLoaded(int windowIndex, LoadInfo loadInfo) {
        Pair track;
        track = resolveTrack(windowIndex, loadInfo);
        if (track != null) {
            ((SourceList) this.secondary).scheduler.post(new ReleaseTask(this, track, 0));
        }
    }

    @Override
    public void onDataLoadedEx(int windowIndex, LoadInfo loadInfo) {
        Pair track;
        track = resolveTrack(windowIndex, loadInfo);
        if (track != null) {
            ((SourceList) this.secondary).scheduler.post(new ReleaseTask(this, track, 2));
        }
    }

    @Override
    public void showToastOnUi(String message) {
        ((ActivityHolder) this.secondary).activity.runOnUiThread(new UiRunnable(13, this, message));
    }

    /**
     * The result is narrowed only when a non-empty list of stream keys is set.
     */
    @Override
    public Object resolveMedia(Uri uri, SourceOptions sourceOptions) throws IOException {
        // The stream-key list is read from secondary on each call, so changing that slot changes
        // how later results are narrowed.
        MediaResult result = (MediaResult) ((MediaResolver) this.primary).resolveMedia(uri, sourceOptions);
        List streamKeys = (List) this.secondary;
        if ((streamKeys != null) && !streamKeys.isEmpty()) {
            result = (MediaResult) result.copy(streamKeys);
        }
        return result;
    }

    @Override
    public void removeHistory(String key) {
        // Both branches do the same work. Prefs.indexOf returns -1 when the key is not found, and
        // then nothing is removed or written back.
        switch (kind) {
            case 22: {
                List<String> history = Prefs.loadHistory();
                int index = Prefs.indexOf(key, history);
                if ((index > -1) && (index < history.size())) {
                    history.remove(index);
                    // The shortened list is saved again as JSON under "api_history".
                    Cache.put("api_history", Json.toJson(history));
                }
                break;
            }
            default: {
                List<String> history = Prefs.loadHistory();
                int index = Prefs.indexOf(key, history);
                if ((index > -1) && (index < history.size())) {
                    history.remove(index);
                    Cache.put("api_history", Json.toJson(history));
                }
                break;
            }
        }
    }

    @Override
    public boolean onCreateActionMode(ActionContext actionContext, Menu menu) {
        // Action-mode creation is passed straight to the wrapped handler.
        return ((MenuHandler) this.primary).onCreateActionMode(actionContext, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionContext actionContext, MenuItem menuItem) {
        return ((MenuHandler) this.primary).onActionItemClicked(actionContext, menuItem);
    }

    @Override
    public String formatValue(Object value) {
        switch (kind) {
            // Kind 3 maps true and false to the same two labels that onSettingChanged writes to
            // the hint; a null value would fail when it is unboxed.
            case 3: return (boolean) value ? "开启" : "关闭";
            default: return (String) value;
        }
    }

    @Override
    public void onSettingChanged(int position, Object value) {
        // Kind 3 updates the hint, saves auto_preload and shows or hides the view; other kinds
        // save the sort position as sortType and under storage_drive_sort, close the dialog and
        // reload the drive paths.
        switch (kind) {
            case 3: {
                boolean settingValue = (boolean) value;
                ((SettingsFragment) ((FragmentHolder) ((PlaceHolder) this.secondary).holder).settingsFragment).primary.hint.setText(settingValue ? "开启" : "关闭");
                Cache.put("auto_preload", (boolean) value);
                ((View) this.primary).setVisibility(settingValue ? View.VISIBLE : View.GONE);
                break;
            }
            default: {
                String key = (String) value;
                ((DriveActivity) this.secondary).sortType = position;
                Cache.put("storage_drive_sort", position);
                ((SubtitleChooserDialog) this.primary).dismiss();
                ((DriveActivity) this.secondary).refreshPaths();
                break;
            }
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionContext actionContext, Menu menu) {
        // Insets are requested again on the sub-decor before the wrapped handler prepares the
        // menu.
        ViewCleaner.requestApplyInsets(((MultiTypeWrapper) this.secondary).subDecor);
        return ((MenuHandler) this.primary).onPrepareActionMode(actionContext, menu);
    }

    @Override
    public Object execute(Request request, Target target) {
        // The request is wrapped together with the stored options. The coroutine suspend marker is
        // passed back as is, and any other result is replaced with UNIT.
        Object result = ((Scheduler) this.primary).execute(new ProxyRequest(request, (Options) this.secondary), target);
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.UNIT;
    }

    /**
     * The wrapped callback hears the end first. Then any pending popup show is removed, the previous
     * animation is cancelled before a new fade starts, and the finish callback gets the mode
     * before it is cleared.
     */
    @Override
    public void onDestroyActionMode(ActionContext actionContext) {
        ((MenuHandler) this.primary).onDestroyActionMode(actionContext);
        MultiTypeWrapper wrapper = (MultiTypeWrapper) this.secondary;
        // Removes a pending popup show so the popup cannot appear after the mode has ended.
        if (wrapper.actionModePopup != null) {
            ((Window) wrapper.target).getDecorView().removeCallbacks(wrapper.showActionModePopup);
        }
        if (wrapper.actionModeView != null) {
            ViewAnimation previous = wrapper.fadeAnim;
            if (previous != null) {
                // The running fade is cancelled first so two animations never fight over the
                // view's alpha.
                previous.cancel();
            }
            ViewAnimation fade = ViewRegistry.animate(wrapper.actionModeView);
            fade.alpha(0f);
            wrapper.fadeAnim = fade;
            // The new fade is stored before it starts, so a later call can cancel it.
            fade.start(new FadeListener(this, 2));
        }
        ModeCallback callback = wrapper.appCompatCallback;
        if (callback != null) {
            callback.onSupportActionModeFinished(wrapper.actionMode);
        }
        // Cleared only after the finish callback has received it.
        wrapper.actionMode = null;
        ViewCleaner.requestApplyInsets(wrapper.subDecor);
        wrapper.reset();
    }

    @Override
    public void resizeView(float dx) {
        // Clamps the new width between the widths for screen factors 0.5 and 1.0 and keeps a 16:9
        // ratio. If those are 960 and 1920, width 1000 with dx 1200 becomes 1920 by 1080, and with
        // dx -200 it becomes 960 by 540.
        PlayerHolder holder = (PlayerHolder) this.secondary;
        int maxWidth = Prefs.scaledScreenWidth(holder.activity, 1.0F);
        LivePlayActivity activity = holder.activity;
        int minWidth = Prefs.scaledScreenWidth(activity, 0.5F);
        View view = (View) this.primary;
        int width = view.getLayoutParams().width + (int) dx;
        // Despite the names, maxWidth ends up holding the width capped at the upper bound, and
        // minWidth holds the final value raised to the lower bound.
        if (width <= maxWidth) {
            maxWidth = width;
        }
        if (maxWidth >= minWidth) {
            minWidth = maxWidth;
        }
        view.getLayoutParams().width = minWidth;
        view.getLayoutParams().height = minWidth * 9 / 16;
        // The final size is saved under the activity's playerSizeKey so it can be restored later.
        ViewSizer.saveSize(view.getLayoutParams().width, view.getLayoutParams().height, activity.playerSizeKey);
    }

    public void clearTempFiles() {
        List<TempFile> files = (ArrayList<TempFile>) this.secondary;
        for (TempFile file : files) {
            try {
                // Each file's stream is cleared before the file is deleted. A failure is only
                // logged and the loop moves on to the next file.
                LogUtils.clear(file.stream);
                if (!file.file.delete()) {
                    throw new Exception("could not delete temporary file: " + file.file.getAbsolutePath());
                }
            } catch (Exception e) {
                LogUtils.LOGGER.log(Level.WARNING, "could not delete file ", e);
            }
        }
        // The list is emptied even when some deletions failed, so those files are not tried again.
        files.clear();
    }

    /**
     * Without a period id, the pair carries a null child. With one that matches no active period,
     * null is returned, and the callers drop the event. The window index is shifted by the
     * holder's firstWindowIndexInChild.
     */
    public Pair resolveTrack(int windowIndex, LoadInfo mediaPeriodId) {
        TrackHolder holder = (TrackHolder) this.primary;
        LoadInfo child = null;
        if (mediaPeriodId != null) {
            // Linear scan that matches only on windowSequenceNumber against the holder's active
            // period ids.
            for (int i = 0; i < holder.activeMediaPeriodIds.size(); i++) {
                if (holder.activeMediaPeriodIds.get(i).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    // The child id's period uid becomes a pair of the holder's uid and the
                    // original period uid.
                    child = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, mediaPeriodId.periodUid));
                    break;
                }
            }
            if (child == null) {
                return null;
            }
        }
        // For example, window index 2 with firstWindowIndexInChild 3 gives 5.
        return Pair.create(windowIndex + holder.firstWindowIndexInChild, child);
    }

    /**
     * Lock entries are reference counted by interested threads. The map and pool are changed only
     * while holding this object's monitor, and the entry's lock is unlocked only after that
     * monitor is released.
     */
    public void releaseLock(String safeKey) {
        LockEntry lockEntry;
        synchronized (this) {
            lockEntry = (LockEntry) ((HashMap) this.primary).get(safeKey);
            // A key with no entry throws here before any count is changed.
            Checks.checkNotNull(lockEntry, "Argument must not be null");
            int interestedCount = lockEntry.interestedThreads;
            if (interestedCount < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lockEntry.interestedThreads);
            }
            interestedCount = lockEntry.interestedThreads - 1;
            lockEntry.interestedThreads = interestedCount;
            // The last interested thread removes the entry from the map and returns it to the
            // pool.
            if (interestedCount == 0) {
                LockEntry removed = (LockEntry) ((HashMap) this.primary).remove(safeKey);
                if (!removed.equals(lockEntry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((LockPool) this.secondary).releaseToPool(removed);
            }
        }
        lockEntry.lock.unlock();
    }

    public void addEntry(CacheKey key, Object value) {
        // Nodes are indexed by key. A new key's node is linked just before the sentinel, which is
        // the end removeEldest scans first.
        LinkedNode entry = ((HashMap<CacheKey, LinkedNode>) this.secondary).get(key);
        if (entry == null) {
            entry = new LinkedNode(key);
            entry.next = entry;
            entry.prev = entry;
            LinkedNode head = (LinkedNode) this.primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((HashMap<CacheKey, LinkedNode>) this.secondary).put(key, entry);
        } else {
            // The map keeps the key it stored first, so a duplicate key passed in is released.
            key.release();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<Object>();
        }
        // Values stack up per key; pollEntry and removeEldest take the newest value first.
        entry.values.add(value);
    }

    public Object pollEntry(CacheKey key) {
        // An unknown key gets a new node, which is then moved to the front like any other.
        LinkedNode entry = ((HashMap<CacheKey, LinkedNode>) this.secondary).get(key);
        if (entry == null) {
            entry = new LinkedNode(key);
            ((HashMap<CacheKey, LinkedNode>) this.secondary).put(key, entry);
        } else {
            key.release();
        }
        // Unlinks the node and relinks it right after the sentinel, so recently polled keys are
        // the last ones removeEldest reaches.
        LinkedNode previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        entry.prev = (LinkedNode) this.primary;
        entry.next = entry.prev.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        // Returns the most recently added value for the key, or null when it has none.
        return entry.values != null && entry.values.size() > 0 ? entry.values.remove(entry.values.size() - 1) : null;
    }

    public Object removeEldest() {
        // Walks backward from the sentinel's prev, the least recently polled end, until it reaches
        // the sentinel again.
        LinkedNode entry = ((LinkedNode) this.primary).prev;
        while (!entry.equals(this.primary)) {
            Object value = (entry.values != null && entry.values.size() > 0) ? entry.values.remove(entry.values.size() - 1) : null;
            if (value != null) {
                return value;
            }
            // A node with no values left is unlinked, removed from the index and has its key
            // released.
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            ((HashMap<CacheKey, LinkedNode>) this.secondary).remove(entry.key);
            ((CacheKey) entry.key).release();
            // The unlinked node still points at its old prev, so the walk continues from there.
            entry = entry.prev;
        }
        return null;
    }

    /**
     * Kind 23: the read-only copy is built once from the current map and cached, so later changes
     * to primary do not show up in it.
     */
    public synchronized Map snapshot() {
        if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap<>((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 21: {
                // Walks forward from the sentinel, most recently polled first, writing each key
                // with its value count, for example "GroupedLinkedMap( {a:2}, {b:0} )".
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean hasEntry = false;
                LinkedNode entry = ((LinkedNode) this.primary).next;
                while (!entry.equals(this.primary)) {
                    hasEntry = true;
                    sb.append('{').append(entry.key).append(':').append(entry.values != null ? entry.values.size() : 0).append("}, ");
                    entry = entry.next;
                }
                if (hasEntry) {
                    // Removes the trailing ", " after the last entry; an empty map gives
                    // "GroupedLinkedMap(  )".
                    sb.delete(sb.length() - 2, sb.length());
                }

                sb.append(" )");
                return sb.toString();
            }
            default: return super.toString();
        }
    }

    public byte[] serializeEvent(EventMessage eventMessage) {
        ((ByteArrayOutputStream) this.primary).reset();
        try {
            DataOutputStream dataOutputStream = (DataOutputStream) this.secondary;
            // writeBytes keeps only the low byte of each char; each string is followed by a zero
            // byte as a terminator.
            dataOutputStream.writeBytes(eventMessage.schemeIdUri);
            dataOutputStream.writeByte(0);
            String value = eventMessage.value;
            dataOutputStream.writeBytes(value != null ? value : "");
            dataOutputStream.writeByte(0);
            // Duration and id are each written as 8 big-endian bytes, followed by the raw message
            // data.
            dataOutputStream.writeLong(eventMessage.durationMs);
            dataOutputStream.writeLong(eventMessage.id);
            dataOutputStream.write(eventMessage.messageData);
            dataOutputStream.flush();
            return ((ByteArrayOutputStream) this.primary).toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public Track getTrackOutput(int trackType) {
        // primary holds track types that line up index by index with the outputs in secondary; the
        // first matching type wins.
        for (int i = 0; i < ((int[]) this.primary).length; i++) {
            if (trackType == ((int[]) this.primary)[i]) {
                return ((TrackQueue[]) this.secondary)[i];
            }
        }
        Prefs.log("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
        // An unmatched type is logged and gets a fresh NoOpTrack instead of null.
        return new NoOpTrack();
    }
}
