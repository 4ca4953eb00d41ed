/*
 * Bundles many unrelated callback roles into one final class: a small integer tag picks the role,
 * and target holds the object that role works on. Each constructor fixes both fields once. Each
 * method casts target to the class its role needs, so calling a method that belongs to another
 * role fails with a ClassCastException. The largest paths are DASH manifest handling
 * (onLoadCompleted and onLoadError, which update a DashSource's period, retry and clock-sync
 * state), Media3 track-name building from a Resources target, jsoup-style text extraction into a
 * StringBuilder through head and tail, and a small synchronized object pool kept in an ArrayDeque.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.media3.common.C;
import androidx.media3.common.Format;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.player.controller.LiveFlowController;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.lzf.easyfloat.interfaces.OnFloatTouchListener;
import com.lzf.easyfloat.widget.ParentFrameLayout;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
import master.flame.danmaku.ui.widget.DanmakuView;


/**
 * The class implements every interface at once, but for any one instance only the methods matching
 * its type tag and target class are usable.
 */
public final class MultiTypeWrapper
    implements ContentWrapper,
        MenuPresenter,
        Callbacks,
        ActionListener,
        FloatView,
        OnFloatTouchListener,
        Provider,
        Interceptor,
        Overlay,
        Watcher,
        Presenter,
        Binding,
        Dispatcher,
        Host,
        GestureHandler,
        Reader,
        Loader,
        RootProvider,
        Sink,
        Scope {
  public static MultiTypeWrapper instance;
  /**
   * Single-column projection reading MediaStore's "_data" column, used only by
   * queryThumbnailCursor.
   */
  public static final String[] DATA_PROJECTION;
  /**
   * Role tag set by the constructor; onCloseMenu, onOpenSubMenu, toString and formatSettingValue
   * branch on it.
   */
  public final int type;
  /**
   * Final and set in every constructor; its runtime class must match the role the tag selects.
   */
  public final Object target;
  /** The action mode's UI, read by ContextConfig's action-mode wrapper; target is then the Window. */
  public android.view.ViewGroup subDecor;
  public android.widget.PopupWindow actionModePopup;
  public Runnable showActionModePopup;
  public View actionModeView;
  public ViewAnimation fadeAnim;
  public ModeCallback appCompatCallback;
  public ActionContext actionMode;

  static {
    DATA_PROJECTION = new String[] {"_data"};
  }

  /**
   * Tag-only constructor: 6 gets a copy-on-write list, 7 a BoundedList of capacity 1, 16 the
   * ArrayDeque that obtainPooledItem and releaseToPool share, and every other tag a LoadOptions.
   */
  public MultiTypeWrapper(int type) {
    this.type = type;
    switch (type) {
      case 6:
        this.target = new CopyOnWriteArrayList<>();
        break;
      case 7:
        this.target = new BoundedList(1);
        break;
      case 16:
        // ArrayDeque is not thread-safe, so both pool methods lock on this deque before touching
        // it.
        this.target = new ArrayDeque<>();
        break;
      default:
        LoadOptions options = new LoadOptions();
        options.enabled = true;
        options.cacheable = false;
        options.listener = null;
        new Initializer();
        this.target = options;
    }
  }

  /**
   * Returns "" when the format has no language or the BCP 47 "und" tag. Otherwise it returns the
   * language's display name in the display locale with the first code point uppercased. For
   * example, "de" shown under a French default gives "allemand", which becomes "Allemand".
   */
  public static String formatLanguageName(Format format) {
    String lang = format.language;
    if (TextUtils.isEmpty(lang) || "und".equals(lang)) {
      return "";
    }
    int sdkInt = Util.SDK_INT;
    // From API 21 the tag is parsed as BCP 47, so subtags such as a region are understood; below
    // that the whole string becomes the language code.
    Locale locale = sdkInt >= 21 ? Locale.forLanguageTag(lang) : new Locale(lang);
    Locale displayLocale;
    // Locale.Category exists only from API 24; older devices fall back to the single default
    // locale.
    if (sdkInt >= 24) {
      displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
    } else {
      displayLocale = Locale.getDefault();
    }
    String name = locale.getDisplayName(displayLocale);
    if (TextUtils.isEmpty(name)) {
      return "";
    }
    try {
      // Stepping one code point rather than one char keeps a surrogate pair together when
      // uppercasing. If the step fails, the catch leaves the name unchanged.
      int nextIndex = name.offsetByCodePoints(0, 1);
      String cap = name.substring(0, nextIndex).toUpperCase(displayLocale);
      String rest = name.substring(nextIndex);
      name = cap + rest;
    } catch (IndexOutOfBoundsException ignored) {
    }
    return name;
  }

  @Override
  public int getFlags() {
    return ((ContentInfo) this.target).getFlags();
  }

  @Override
  public View getRoot() {
    return (RelativeLayout) this.target;
  }

  @Override
  public int getSource() {
    return ((ContentInfo) this.target).getSource();
  }

  @Override
  public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    // Tag 2 treats target as an ActionMenuPresenter; other tags treat it as a MenuHost and only
    // report the panel closed.
    switch (this.type) {
      case 2:
        // Closing a submenu also closes its root menu, passing false, before the presenter's own
        // callback is told.
        if (menu instanceof SubMenuBuilder) {
          menu.getRootMenu().close(false);
        }
        ActionMenuPresenter menuPresenter =
            (ActionMenuPresenter) this.target;
        MenuPresenter presenter = menuPresenter.callback;
        if (presenter != null) {
          presenter.onCloseMenu(menu, allMenusAreClosing);
        }
        break;
      default:
        ((MenuHost) this.target).onPanelClosed(menu);
    }
  }

  @Override
  public String toString() {
    // Only the ContentInfo role (tag 10) prints its wrapped value; other tags use Object's
    // default.
    switch (this.type) {
      case 10:
        return "ContentInfoCompat{" + this.target + "}";
      default:
        return super.toString();
    }
  }

  /**
   * The refresh does not run here; it is posted to the activity's handler and runs later on that
   * handler's thread.
   */
  public void scheduleRefresh(boolean flag) {
    ((DriveActivity) this.target).handler.post(new PooledItemTask(this, flag, 0));
  }

  /**
   * Takes a recycled item under the deque lock. An empty pool yields a fresh PooledItem, so
   * callers never receive null.
   */
  public PooledItem obtainPooledItem() {
    PooledItem item;
    synchronized ((ArrayDeque) this.target) {
      item = (PooledItem) ((ArrayDeque) this.target).poll();
    }
    return item == null ? new PooledItem() : item;
  }

  @Override
  public void handleTouch(MotionEvent event) {
    // Fails fast with Kotlin's uninitialized-property error if touchUtils was never set, and
    // checkNotNull throws if parentLayout is null. The same layout is passed as both the float and
    // the touch view.
    Intrinsics.checkNotNullParameter(event, "event");
    FloatWindowHolder floatWindowHolder = (FloatWindowHolder) this.target;
    WindowTouchHelper touchHelper = floatWindowHolder.touchUtils;
    if (touchHelper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("touchUtils");
      throw null;
    } else {
      ParentFrameLayout floatLayout = floatWindowHolder.parentLayout;
      Intrinsics.checkNotNull(floatLayout);
      ParentFrameLayout touchLayout = floatWindowHolder.parentLayout;
      Intrinsics.checkNotNull(touchLayout);
      touchHelper.onTouch(
          floatLayout, touchLayout, event, floatWindowHolder.getWindowManager(), floatWindowHolder.getParams());
    }
  }

  @Override
  public void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    // Forwards to the DashSource and drops the released flag, which that method does not take.
    ParsingLoadTask loadable = (ParsingLoadTask) task;
    ((DashSource) this.target).onLoadCanceled(loadable, elapsedRealtimeMs, loadDurationMs);
  }

  @Override
  public Cursor queryThumbnailCursor(Uri contentUri) {
    // The content URI's last path segment is used as the image id and bound as a selection
    // argument, not spliced into the SQL text.
    String[] selectionArgs = new String[] {contentUri.getLastPathSegment()};
    return ((ContentResolver) this.target)
        .query(
            MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
            DATA_PROJECTION,
            "kind = 1 AND image_id = ?",
            selectionArgs,
            null);
  }

  /**
   * For tag 2 the sub-menu equal to the stored menu is ignored and returns false. Any other sub-menu must
   * be a SubMenuBuilder, or the cast throws. The default branch always returns true.
   */
  @Override
  public boolean onOpenSubMenu(MenuBuilder subMenu) {
    switch (this.type) {
      case 2:
        boolean result = false;
        ActionMenuPresenter menuPresenter =
            (ActionMenuPresenter) this.target;
        if (subMenu != menuPresenter.menu) {
          // Records which submenu item is open on the presenter before delegating to its callback.
          menuPresenter.openSubMenuId = ((SubMenuBuilder) subMenu).getItem().getItemId();
          MenuPresenter presenter = menuPresenter.callback;
          if (presenter != null) {
            result = presenter.onOpenSubMenu(subMenu);
          }
        }
        return result;
      default:
        // The window callback may be unset; in that case nothing is notified, but the method still
        // returns true.
        Window.Callback cb = ((MenuHost) this.target).window.getCallback();
        if (cb != null) {
          // Feature 108 is the support action bar (appcompat's FEATURE_SUPPORT_ACTION_BAR).
          cb.onMenuOpened(108, subMenu);
        }
        return true;
    }
  }

  @Override
  public Object getTarget() {
    return this.target;
  }

  @Override
  public ActivityResultCallback getTargetCallback() {
    return (ActivityResultCallback) this.target;
  }

  @Override
  public void onDenied(ArrayList permissions, boolean doNotAskAgain) {
    // A permanent denial shows a toast and opens the app's settings page for the activity found
    // from the root view's context; a plain denial only shows a toast.
    if (doNotAskAgain) {
      ToastUtil.showShort("获取存储权限失败,请在系统设置中开启");
      PermissionGate.openAppSettings(PermissionHelper.findActivity(((SubtitleHolder) this.target).rootView.getContext()), permissions);
    } else {
      ToastUtil.showShort("获取存储权限失败");
    }
  }

  @Override
  public CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
    // API 23 is the floor for the async path. A null target skips the device-feature check, so API
    // 28–30 then falls to the synchronous helper. For example, API 30 without the feature uses
    // MediaCodecHelper, while API 29 with it uses AsyncAdapter.
    int sdkInt = Util.SDK_INT;
    // Asynchronous adapters are used from API 31, or from API 28 on Amazon TV devices.
    if (sdkInt >= 23 && (sdkInt >= 31 || (this.target != null && sdkInt >= 28 && ((Context) this.target).getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")))) {
      // The track type is used for the log line and given to the adapter factory.
      int trackType = MimeTypes.getTrackType(configuration.format.sampleMimeType);
      Log.d("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Util.trackTypeString(trackType));
      AsyncAdapter factory = new AsyncAdapter(trackType);
      factory.asyncEnabled = true;
      return factory.createAdapter(configuration);
    }
    return new MediaCodecHelper(22).createDecoder(configuration);
  }

  @Override
  public void onReady() {
  }

  /** Called when the action mode has ended; nothing here waits on it. */
  public void reset() {
  }

  /**
   * Uses Media3 track types, where 2 is video and 1 is audio. When the sample MIME gives no type,
   * it is inferred in order: codecs string, then any video dimension, then audio channel count or
   * sample rate.
   */
  public String buildTrackName(Format format) {
    int trackType = MimeTypes.getTrackType(format.sampleMimeType);
    int channelCount = format.channelCount;
    int height = format.height;
    int width = format.width;
    if (trackType == -1) {
      if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
        trackType = 2;
      } else if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
        trackType = 1;
      } else {
        // A single known dimension is enough to treat the format as video, even though the
        // resolution text below needs both.
        if (width != -1 || height != -1) {
          trackType = 2;
        } else if (channelCount != -1 || format.sampleRate != -1) {
          trackType = 1;
        } else {
          trackType = -1;
        }
      }
    }
    Resources resources = (Resources) this.target;
    String trackName;
    if (trackType == 2) {
      String roleLabel = this.formatRoleLabel(format);
      // Resolution text needs both dimensions; width 1920 with height -1 gives "".
      String resolution =
          (width == -1 || height == -1) ? "" : resources.getString(xyz.doikki.videoplayer.R.string.exo_track_resolution, new Object[] {width, height});
      // Bitrate is shown in megabits: 2,500,000 bps becomes 2.5f in the format argument.
      String bitrate = format.bitrate == -1 ? "" : resources.getString(xyz.doikki.videoplayer.R.string.exo_track_bitrate, new Object[] {(float) format.bitrate / 1000000.0f});
      trackName = this.joinNonEmpty(roleLabel, resolution, bitrate);
    } else {
      // Non-video tracks start from language, role and label; only audio then adds channel and
      // bitrate parts.
      trackName = this.buildTrackLabel(format);
      if (trackType == 1) {
        // Channel mapping: 1 mono, 2 stereo, 6 or 7 as 5.1, 8 as 7.1, any other count of 3 or more
        // as generic surround, and below 1 as nothing. For example, 6 channels at 384,000 bps
        // joins the label, the 5.1 string and 0.384.
        String channels =
            (channelCount == -1 || channelCount < 1)
                ? ""
                : resources.getString(
                    channelCount == 1
                        ? xyz.doikki.videoplayer.R.string.exo_track_mono
                        : channelCount == 2
                            ? xyz.doikki.videoplayer.R.string.exo_track_stereo
                            : (channelCount == 6 || channelCount == 7) ? xyz.doikki.videoplayer.R.string.exo_track_surround_5_point_1 : channelCount == 8 ? xyz.doikki.videoplayer.R.string.exo_track_surround_7_point_1 : xyz.doikki.videoplayer.R.string.exo_track_surround);
        trackName =
            this.joinNonEmpty(
                trackName,
                channels,
                format.bitrate == -1 ? "" : resources.getString(xyz.doikki.videoplayer.R.string.exo_track_bitrate, new Object[] {(float) format.bitrate / 1000000.0f}));
      }
    }
    // If every part came out empty, for example a text track with no language, role or label, the
    // generic unknown-track string is returned.
    return trackName.length() == 0 ? resources.getString(xyz.doikki.videoplayer.R.string.exo_track_unknown) : trackName;
  }

  @Override
  public void onGranted(boolean allGranted) {
    if (allGranted) {
      ToastUtil.showShort("已获得存储权限");
      ((SubtitleHolder) this.target).rootView.findViewById(R.id.storagePermission).setVisibility(View.GONE);
    }
  }

  /**
   * The activity's pending work is cancelled and pendingTask cleared before the new SubtitleTask
   * is posted to its handler.
   */
  public void openPath(String path) {
    DriveActivity activity = (DriveActivity) this.target;
    activity.cancelPending();
    activity.pendingTask = null;
    activity.handler.post(new SubtitleTask(path, 0));
  }

  @Override
  public void head(Node node, int depth) {
    StringBuilder builder = (StringBuilder) this.target;
    if (node instanceof TextNode) {
      TextNode textNode = (TextNode) node;
      String text = textNode.getWholeText();
      if (!Element.preserveWhitespace(textNode.parent) && !(textNode instanceof HtmlCDataNode)) {
        WhitespaceUtil.appendNormalised(builder, text, TextNode.lastCharIsWhitespace(builder));
      } else {
        builder.append(text);
      }
    } else if (node instanceof Element) {
      Element element = (Element) node;
      if (builder.length() > 0) {
        HtmlTag tag = element.tag;
        if ((tag.isBlock || tag.name.equals("br")) && !TextNode.lastCharIsWhitespace(builder)) {
          builder.append(' ');
        }
      }
    }
  }

  /**
   * Caps the pool at 10. When it is full, the item is simply not kept and is left for the garbage
   * collector.
   */
  public void releaseToPool(PooledItem item) {
    synchronized ((ArrayDeque) this.target) {
      if (((ArrayDeque) this.target).size() >= 10) {
        return;
      }
      ((ArrayDeque) this.target).offer(item);
      return;
    }
  }

  /**
   * Tag 8 expects an Integer and the other tags a Boolean. The values 0 and 1 and all others line
   * up with the modes that onSettingChanged stores. A null argument throws when unboxed.
   */
  @Override
  public String formatSettingValue(Object value) {
    if (this.type != 8) {
      boolean enabled = (boolean) value;
      return enabled ? "开启" : "关闭";
    }
    Integer mode = (Integer) value;
    return mode == 0 ? "禁用" : mode == 1 ? "永不过期" : "自定义";
  }

  /**
   * General constructor with no checks; the caller must pair the tag with a target of the class
   * that tag's methods cast to.
   */
  public MultiTypeWrapper(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  /**
   * Tag 5 wraps platform AudioAttributes. Capture policy is applied only from API 29 and
   * spatialization only from API 32, so older devices silently drop those fields.
   */
  public MultiTypeWrapper(PlaybackAudioAttributes attributes) {
    this.type = 5;
    AudioAttributes.Builder builder = new AudioAttributes.Builder()
        .setContentType(attributes.contentType).setFlags(attributes.flags)
        .setUsage(attributes.usage);
    int sdkInt = Util.SDK_INT;
    if (sdkInt >= 29) {
      AudioApi29.setAllowedCapturePolicy(builder, attributes.allowedCapturePolicy);
    }
    if (sdkInt >= 32) {
      AudioApi32.setSpatializationBehavior(builder, attributes.spatializationBehavior);
    }
    this.target = builder.build();
  }

  /**
   * Tag 25 copies the entries into a new HashMap before wrapping it read-only, so later changes to
   * the builder do not show through.
   */
  public MultiTypeWrapper(MapBuilder mapBuilder) {
    this.type = 25;
    this.target = Collections.unmodifiableMap(new HashMap<>(mapBuilder.entries));
  }

  /**
   * getClass() acts as a null check and throws NullPointerException for a null argument.
   */
  public MultiTypeWrapper(Resources resources) {
    this.type = 21;
    resources.getClass();
    this.target = resources;
  }

  /**
   * Tag 28 picks the helper by platform level: API 25 and above gets Helper25, otherwise Helper24.
   */
  public MultiTypeWrapper(Uri link, ClipDescription description, Uri linkUri) {
    this.type = 28;
    this.target = Build.VERSION.SDK_INT >= 25 ? new Helper25(link, description, linkUri) : new Helper24(link, description, linkUri);
  }

  public MultiTypeWrapper(ContentInfo info) {
    this.type = 10;
    info.getClass();
    this.target = info;
  }

  /**
   * Tag 19 rejects a null TextView up front instead of failing later.
   */
  public MultiTypeWrapper(TextView textView) {
    this.type = 19;
    Preconditions.checkNotNullArg(textView, "textView cannot be null");
    this.target = new TextHolder(textView);
  }

  /**
   * Non-image formats report level 0. Images report 4 when decodable on this API level, else 1.
   * For example, AVIF on API 33 maps to index 0, fails the 34 check, and returns 1. JPEG, WebP,
   * BMP and PNG return 4 on any level, and HEIC/HEIF need API 26.
   */
  public int getImageCodecSupport(Format format) {
    String mimeType = format.sampleMimeType;
    if (mimeType != null && MimeTypes.isImage(mimeType)) {
      String imageMimeType = format.sampleMimeType;
      imageMimeType.getClass();
      int apiLevel = Util.SDK_INT;
      int index = -1;
      switch (imageMimeType) {
        case "image/avif":
          index = 0;
          break;
        case "image/heic":
          index = 1;
          break;
        case "image/heif":
          index = 2;
          break;
        case "image/jpeg":
          index = 3;
          break;
        case "image/webp":
          index = 4;
          break;
        case "image/bmp":
          index = 5;
          break;
        case "image/png":
          index = 6;
          break;
        default:
          break;
      }
      switch (index) {
        case 0:
          if (apiLevel >= 34) {
            return FormatSupport.create(4, 0, 0, 0);
          }
          break;
        case 1:
        case 2:
          if (apiLevel >= 26) {
            return FormatSupport.create(4, 0, 0, 0);
          }
          break;
        case 3:
        case 4:
        case 5:
        case 6:
          return FormatSupport.create(4, 0, 0, 0);
        default:
          break;
      }
      return FormatSupport.create(1, 0, 0, 0);
    }
    return FormatSupport.create(0, 0, 0, 0);
  }

  @Override
  public ContentInfo getContentInfo() {
    return (ContentInfo) this.target;
  }

  @Override
  public void tail(Node node, int depth) {
    // Called on leaving a node. A block element directly followed by text gets a trailing space,
    // so "<div>a</div>b" yields "a b" rather than "ab".
    if (node instanceof Element && ((Element) node).tag.isBlock && node.nextSibling() instanceof TextNode) {
      StringBuilder builder = (StringBuilder) this.target;
      if (!TextNode.lastCharIsWhitespace(builder)) {
        builder.append(' ');
      }
    }
  }

  /**
   * Reference-counted: only the call that brings count to zero builds the output. It sums track
   * sizes first, so the array is allocated exactly once. For segments holding 3 and 2 samples, it
   * makes an array of 5 with segment 0's samples first, then posts the holder to its handler.
   */
  public void releaseSegments() {
    ScopeHolder scopeHolder = (ScopeHolder) this.target;
    if (--scopeHolder.count > 0) {
      return;
    }
    Segment[] segments = scopeHolder.segments;
    int totalSize = 0;
    for (Segment segment : segments) {
      // load() is called before each read of track, in both passes.
      segment.load();
      totalSize += segment.track.size;
    }
    SampleGroup[] samples = new SampleGroup[totalSize];
    int dstPos = 0;
    for (Segment segment : scopeHolder.segments) {
      segment.load();
      int size = segment.track.size;
      for (int i = 0; i < size; i++) {
        segment.load();
        samples[dstPos++] = segment.track.get(i);
      }
    }
    scopeHolder.output = new SampleList(samples);
    scopeHolder.handler.post(scopeHolder);
  }

  @Override
  public void onSettingChanged(int position, Object value) {
    // The position argument is ignored. Mode 0 stores cache_time 0 and mode 1 stores -1, and both
    // hide the custom row. Mode 2 stores 1, shows the row with a one-day default, and updates the
    // expiry text. Any other value changes nothing.
    int mode = (Integer) value;
    PlayerHolder holder = (PlayerHolder) this.target;
    if (mode == 0) {
      Cache.put("cache_time", 0);
      ((CacheTimeSetting) holder.setting).setExpiryText(0);
      holder.view.setVisibility(View.GONE);
    } else if (mode == 1) {
      Cache.put("cache_time", -1);
      ((CacheTimeSetting) holder.setting).setExpiryText(-1);
      holder.view.setVisibility(View.GONE);
    }
    if (mode == 2) {
      Cache.put("cache_time", 1);
      holder.text.setText("1天");
      holder.view.setVisibility(View.VISIBLE);
      ((CacheTimeSetting) holder.setting).setExpiryText(1);
    }
  }

  @Override
  public void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs) {
    // The completion event is dispatched before the manifest is checked, so listeners see it even
    // when the manifest is then rejected.
    ParsingLoadTask loadable = (ParsingLoadTask) task;
    DashSource resource = (DashSource) this.target;
    resource.getClass();
    TrackingDataSource dataSource = loadable.dataSource;
    Map headers = dataSource.lastResponseHeaders;
    LoadEvent loadEvent = new LoadEvent(loadDurationMs, headers);
    resource.errorPolicy.getClass();
    resource.eventDispatcher.loadCompleted(loadEvent, loadable.type);
    PlaylistHolder result = (PlaylistHolder) loadable.result;
    PlaylistHolder previous = resource.playlist;
    int periodCount;
    if (previous == null) {
      periodCount = 0;
    } else {
      periodCount = previous.items.size();
    }
    // The new manifest must contain at least one period, or getItem(0) fails.
    long startTime = result.getItem(0).startTime;
    // Count the old periods that start before the first period of the new manifest.
    int periodIndex;
    for (periodIndex = 0;
        periodIndex < periodCount && resource.playlist.getItem(periodIndex).startTime < startTime;
        periodIndex++) {}
    checkManifest:
    {
      if (result.dynamic) {
        String message;
        // Example: the old manifest has 5 periods, 2 of which start before the new first period,
        // so 3 remain. A new manifest with only 2 periods cannot cover them and is rejected as out
        // of sync.
        if (periodCount - periodIndex > result.items.size()) {
          message = "Loaded out of sync manifest";
        } else {
          long lastUpdate = resource.lastUpdate;
          // The last update starts unset, so the first load is always accepted.
          // After that, result.period is multiplied by 1000 to compare it in ms with lastUpdate,
          // and a manifest that is not newer counts as stale.
          if (lastUpdate == C.TIME_UNSET || result.period * 1000L > lastUpdate) {
            resource.failures = 0;
            break checkManifest;
          }
          message = "Loaded stale dynamic manifest: " + result.period + ", " + resource.lastUpdate;
        }
        Log.w("DashMediaSource", message);
        // Compares the failure count before incrementing, while the delay uses the incremented
        // value minus one. The first retry therefore waits 0 ms, the third 2000 ms, and any retry
        // from the sixth on waits the 5000 ms cap.
        if (resource.failures++ < resource.errorPolicy.retryCount(loadable.type)) {
          long delayMs = Math.min((resource.failures - 1) * 1000, 5000);
          resource.handler.postDelayed(resource.refreshRunnable, delayMs);
          return;
        }
        // Once retries run out, an error is recorded and the rejected manifest is never adopted.
        resource.playlistError = new PlaylistError();
        return;
      }
    }
    resource.playlist = result;
    boolean dynamic = resource.dynamic;
    // The source stays dynamic only while every loaded manifest is dynamic; one static manifest
    // turns it static for good.
    resource.dynamic = result.dynamic & dynamic;
    // lastLoad is the load's start time, derived by subtracting its duration from the completion
    // time.
    resource.lastLoad = elapsedRealtimeMs - loadDurationMs;
    resource.lastLoadEnd = elapsedRealtimeMs;
    // Periods dropped from the front advance the id base, so the remaining periods keep their ids.
    resource.firstPeriodId += periodIndex;
    synchronized (resource.lock) {
      // The URI moves only when this load used the same Uri instance still held in manifestUri. A
      // location set by another thread in the meantime is kept.
      if (loadable.dataSpec.uri == resource.manifestUri) {
        Uri newLocation = resource.playlist.location;
        resource.manifestUri = newLocation == null ? loadable.dataSource.lastOpenedUri : newLocation;
      }
    }
    PlaylistHolder current = resource.playlist;
    // Clock sync runs once per dynamic source, while elapsedRealtimeOffsetMs is unset. Static manifests resolve
    // timing at once.
    if (current.dynamic && resource.elapsedRealtimeOffsetMs == C.TIME_UNSET) {
      Location utcTiming = current.utcTiming;
      if (utcTiming != null) {
        String scheme = utcTiming.scheme;
        // Direct schemes carry the time in the value itself. The http-iso and http-xsdate schemes
        // fetch it from the value as a URL, and the ntp schemes use syncNtp. Any other scheme
        // reports an IOException, and a missing utcTiming also falls back to NTP.
        if (!Util.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") && !Util.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")) {
          ParsingLoadTask parsedLoadable;
          LoadEvent timingEvent;
          if (!Util.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014") && !Util.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
            if (!Util.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") && !Util.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
              if (!Util.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014") && !Util.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                resource.handleError(new IOException("Unsupported UTC timing scheme"));
                return;
              }
              resource.syncNtp();
              return;
            }
            TimeParser parser = new TimeParser(17);
            DataSourceFactory dataSourceFactory = resource.factory;
            Uri timingUri = Uri.parse(utcTiming.value);
            parsedLoadable = new ParsingLoadTask(dataSourceFactory, timingUri, 5, parser);
            TimingCallback callback = new TimingCallback(resource);
            // The timing request runs on the source's load runner, and TimingCallback receives its
            // result; loadStarted is dispatched only after the load has been started.
            long loadStartMs = resource.loadRunner.load(parsedLoadable, callback, 1);
            long timingTaskId = parsedLoadable.loadTaskId;
            DataRequest dataSpec = parsedLoadable.dataSpec;
            timingEvent = new LoadEvent(timingTaskId, dataSpec, loadStartMs);
          } else {
            IsoTimeParser parser = new IsoTimeParser();
            DataSourceFactory dataSourceFactory = resource.factory;
            Uri timingUri = Uri.parse(utcTiming.value);
            parsedLoadable = new ParsingLoadTask(dataSourceFactory, timingUri, 5, parser);
            TimingCallback callback = new TimingCallback(resource);
            long loadStartMs = resource.loadRunner.load(parsedLoadable, callback, 1);
            long timingTaskId = parsedLoadable.loadTaskId;
            DataRequest dataSpec = parsedLoadable.dataSpec;
            timingEvent = new LoadEvent(timingTaskId, dataSpec, loadStartMs);
          }
          resource.eventDispatcher.loadStarted(timingEvent, parsedLoadable.type, -1, null, 0, null, C.TIME_UNSET, C.TIME_UNSET);
        } else {
          try {
            // Offset is server time minus the local end of the manifest load. For example,
            // 1,000,000 ms parsed against a lastLoadEnd of 400,000 gives 600,000. A parse failure
            // goes to handleError instead.
            resource.elapsedRealtimeOffsetMs = Util.parseXsDateTime(utcTiming.value) - resource.lastLoadEnd;
            resource.onTimingResolved(true);
          } catch (ParserException e) {
            resource.handleError(e);
          }
        }
      } else {
        resource.syncNtp();
      }
    } else {
      resource.onTimingResolved(true);
    }
  }

  /**
   * Role strings are added in a fixed order (alternate, supplementary, commentary, captions) and
   * combined with joinNonEmpty. The caption flag and the describes-music-and-sound flag both
   * produce the same closed-captions text.
   */
  public String formatRoleLabel(Format format) {
    String label = "";
    Resources resources = (Resources) target;
    if ((format.roleFlags & C.ROLE_FLAG_ALTERNATE) != 0) {
      label = resources.getString(xyz.doikki.videoplayer.R.string.exo_track_role_alternate);
    }
    if ((format.roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
      label = joinNonEmpty(label, resources.getString(xyz.doikki.videoplayer.R.string.exo_track_role_supplementary));
    }
    if ((format.roleFlags & C.ROLE_FLAG_COMMENTARY) != 0) {
      label = joinNonEmpty(label, resources.getString(xyz.doikki.videoplayer.R.string.exo_track_role_commentary));
    }
    if ((format.roleFlags & (C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0) {
      label = joinNonEmpty(label, resources.getString(xyz.doikki.videoplayer.R.string.exo_track_role_closed_captions));
    }
    return label;
  }

  @Override
  public boolean onKeyDown(int keyCode) {
    if (keyCode != 33) {
      return false;
    }
    CollectActivity activity = (CollectActivity) this.target;
    activity.searchInput.setFocusable(true);
    activity.searchInput.requestFocus();
    return false;
  }

  /**
   * Empty parts are skipped, and a null part throws at length(). The first non-empty part is kept
   * as is, and each later one is folded in with the exo_item_list format. So "English" and
   * "Commentary" become that format applied to the pair.
   */
  public String joinNonEmpty(String... parts) {
    String joined = "";
    for (String part : parts) {
      if (part.length() > 0) {
        if (TextUtils.isEmpty(joined)) {
          joined = part;
        } else {
          joined =
              ((Resources) this.target).getString(xyz.doikki.videoplayer.R.string.exo_item_list, new Object[] {joined, part});
        }
      }
    }
    return joined;
  }

  public String buildTrackLabel(Format format) {
    // A label is appended after a full-width colon when language or role text exists. Otherwise
    // the bare label, or "", is returned.
    String languageAndRole = this.joinNonEmpty(formatLanguageName(format), this.formatRoleLabel(format));
    return TextUtils.isEmpty(languageAndRole)
            ? (TextUtils.isEmpty(format.label) ? "" : format.label)
            : StringBuilderUtil.append(languageAndRole, "：").append(TextUtils.isEmpty(format.label) ? "" : format.label).toString();
  }

  @Override
  public void handleMessage(Message message) {
    // Message 1002 slides and fades the controls in over 250 ms, focuses them, and schedules
    // hideRunnable 255 ms later. Message 1003 slides and fades them out with a
    // HideAnimationListener. Each of the two shows or hides the shadow view, and other message
    // codes are ignored.
    switch (message.what) {
      case 1002:
        LiveFlowController liveFlowController = (LiveFlowController) this.target;
        liveFlowController.controlsView.setVisibility(View.VISIBLE);
        liveFlowController.controlsView.setAlpha(0.0f);
        // The slide starts half the view's height below its resting place and moves up to 0.
        liveFlowController.controlsView.setTranslationY(liveFlowController.controlsView.getHeight() / 2);
        liveFlowController.controlsView.animate().translationY(0.0f).alpha(1.0f)
            .setDuration(250).setInterpolator(new DecelerateInterpolator())
            .setListener(null);
        liveFlowController.controlsView.requestFocus();
        liveFlowController.handler.postDelayed(liveFlowController.hideRunnable, 255);
        liveFlowController.shadowView.setVisibility(View.VISIBLE);
        break;
      case 1003:
        LiveFlowController liveFlowController2 = (LiveFlowController) this.target;
        liveFlowController2.controlsView.animate().translationY(liveFlowController2.controlsView.getHeight() / 2)
            .alpha(0.0f).setDuration(250).setInterpolator(new DecelerateInterpolator())
            .setListener(new HideAnimationListener(this, 2));
        liveFlowController2.shadowView.setVisibility(View.GONE);
        break;
    }
  }

  @Override
  public ClipData getClip() {
    return ((ContentInfo) this.target).getClip();
  }

  @Override
  public LoadErrorAction onLoadError(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
    ParsingLoadTask loadable = (ParsingLoadTask) task;
    DashSource resource = (DashSource) this.target;
    resource.getClass();
    TrackingDataSource dataSource = loadable.dataSource;
    Map headers = dataSource.lastResponseHeaders;
    LoadEvent loadEvent = new LoadEvent(loadDurationMs, headers);
    resource.errorPolicy.getClass();
    long retryDelayMs;
    if (!(error instanceof ParserException) && !(error instanceof FileNotFoundException)
        && !(error instanceof HttpDataSourceException) && !(error instanceof UnexpectedLoadException)
        && !DataSourceException.isCausedByPositionOutOfRange(error)) {
      retryDelayMs = Math.min((errorCount - 1) * 1000, 5000);
    } else {
      retryDelayMs = C.TIME_UNSET;
    }
    LoadErrorAction action;
    if (retryDelayMs == C.TIME_UNSET) {
      action = Helper24.DONT_RETRY;
    } else {
      action = new LoadErrorAction(0, retryDelayMs, false);
    }
    boolean wasCanceled = !action.isRetry();
    resource.eventDispatcher.loadError(loadEvent, loadable.type, error, wasCanceled);
    return action;
  }

  @Override
  public void onScrolled(Object scrolling) {
    // The argument must be a Boolean. Scrolling pauses the danmaku view and, if its handler is not
    // already paused, clears pending messages 8 and 9 before sending 8 once. Stopping clears the
    // pause flag and resumes the handler if one exists.
    if ((boolean) scrolling) {
      DanmakuView danmakuView = (DanmakuView) ((Scroller) this.target).danmakuView;
      danmakuView.paused = true;
      danmakuView.clearFlag = false;
      if (danmakuView.handler != null) {
        DanmakuHandler danmakuHandler = danmakuView.handler;
        if (!danmakuHandler.isPaused) {
          danmakuHandler.isPaused = true;
          danmakuHandler.removeMessages(8);
          danmakuHandler.removeMessages(9);
          danmakuHandler.obtainMessage(8, null).sendToTarget();
        }
      }
    } else {
      DanmakuView danmakuView = (DanmakuView) ((Scroller) this.target).danmakuView;
      danmakuView.paused = false;
      if (danmakuView.handler != null) {
        danmakuView.handler.resume();
      }
    }
  }

  @Override
  public void onContinueLoadingRequested(ContinuousLoader source) {
    // The holder, not the reporting source, is passed on, so the handler sees one caller for all
    // segments.
    ScopeHolder holder = (ScopeHolder) this.target;
    holder.handler.onContinueLoadingRequested(holder);
  }

  @Override
  public Object get() {
    // Each call builds a new ComposedInstance from the bundle's suppliers, so callers never share
    // an instance through this method. The three instance suppliers are passed ahead of the
    // factory, settings and store suppliers.
    SupplierBundle bundle = (SupplierBundle) this.target;
    InstanceSupplier mainSupplier = (InstanceSupplier) bundle.mainSupplier;
    FactorySupplier factorySupplier = (FactorySupplier) bundle.factorySupplier;
    SettingsSupplier settingsSupplier = (SettingsSupplier) bundle.settingsSupplier;
    InstanceSupplier firstSupplier = (InstanceSupplier) bundle.firstSupplier;
    InstanceSupplier secondSupplier = (InstanceSupplier) bundle.secondSupplier;
    InstanceSupplier thirdSupplier = (InstanceSupplier) bundle.thirdSupplier;
    StoreSupplier storeSupplier = (StoreSupplier) bundle.storeSupplier;
    return new ComposedInstance(mainSupplier, firstSupplier, secondSupplier, thirdSupplier,
        factorySupplier, settingsSupplier, storeSupplier);
  }

}
