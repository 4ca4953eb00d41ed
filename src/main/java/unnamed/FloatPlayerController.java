/*
 * Bundles many small, unrelated behaviours behind one class. The int kind chosen at construction
 * decides what the two untyped slots, primary and secondary, hold. Each method casts those slots
 * to the types it needs, so a method must be paired with a constructor that filled the slots to
 * match. Otherwise it fails with a ClassCastException or NullPointerException. The groups are
 * media-player and float-window delegation, opening a floating window from a FloatConfig (with a
 * permission request when needed), fragment lifecycle dispatch that reaches a parent manager
 * first, rounded progress-bar drawables, listener registration with a timer, gradient colour stops
 * and settings-dialog handlers. Among the methods, only show, describeValue and onSettingChanged
 * read kind; the rest assume their slot types.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ImageDecoder;
import android.graphics.Shader;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.lzf.easyfloat.data.FloatConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * Implements all these interfaces at once, but each instance backs only the ones its two slots
 * fit.
 */
public class FloatPlayerController implements ExitDialogListener,
        VideoPlayerFactory, MediaPlayer,
        FloatWindow, PermissionCallback, CancelListener, SelectListener,
        ConfirmCallback, Processor, SpanCallback, CacheDirectoryProvider,
        TextCallback, UrlCallback
{

    public static String currentTag;

    /**
     * The order fixes the indexes that applyProgressStyle reads: index 0 is the indeterminate
     * drawable and index 1 the progress drawable.
     */
    public static final int[] PROGRESS_DRAWABLE_ATTRS = {android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable};

    // Selects which of the merged behaviours this instance provides
    public final int kind;
    /**
     * What this slot holds depends on kind: a media player, a context, a fragment-callback list, a
     * listener set, a colour array and so on. Every method casts it to what it needs.
     */
    public Object primary;
    /**
     * Second slot, typed by kind the same way as primary; clearReferences nulls both.
     */
    public Object secondary;

    /**
     * Kind 10 with an empty HashSet in primary, the shape that registerListener and notifyError
     * expect; secondary starts null, so the first registered listener claims it.
     */
    public FloatPlayerController() {
        this.kind = 10;
        this.primary = new HashSet<>();
    }

    /**
     * Tolerates a null cursor and one that is already closed, so it can run in cleanup code
     * without tracking state.
     */
    public static void closeCursorQuietly(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Decodes through ImageDecoder (API 28 and up) with DecodeOptions built from width, height and
     * the source. Any result that is not an AnimatedImageDrawable, such as a still image, becomes
     * an IOException instead of being returned.
     */
    public static AnimatedDrawableWrapper prepareAnimatedDrawable(ImageDecoder.Source source, int width, int height, ImageSource imageSource) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DecodeOptions(width, height, imageSource));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableWrapper((AnimatedImageDrawable) drawable, 0);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
    }

    /**
     * Dismisses the exit prompt without exiting: the home activity's pending exit is cancelled
     * first, then the dialog in primary is hidden.
     */
    @Override
    public void cancel() {
        Resources resources = HomeActivity.res;
        ((HomeActivity) secondary).cancelExit();
        ((FloatDialog) primary).hide();
    }

    /**
     * This and the other MediaPlayer methods pass straight to the player in primary. The
     * FloatWindow methods (hide, setLocked, prepare, refreshLayout, reset) pass to the window in
     * secondary.
     */
    @Override
    public int getBufferedPercentage() {
        return ((MediaPlayer) primary).getBufferedPercentage();
    }

    @Override
    public long getCurrentPosition() {
        return ((MediaPlayer) primary).getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return ((MediaPlayer) primary).getDuration();
    }

    @Override
    public float getSpeed() {
        return ((MediaPlayer) primary).getSpeed();
    }

    @Override
    public long getTcpSpeed() {
        return ((MediaPlayer) primary).getTcpSpeed();
    }

    @Override
    public int[] getVideoSize() {
        return ((MediaPlayer) primary).getVideoSize();
    }

    @Override
    public void hide() {
        ((FloatWindow) secondary).hide();
    }

    @Override
    public boolean isPlaying() {
        return ((MediaPlayer) primary).isPlaying();
    }

    @Override
    public void pause() {
        ((MediaPlayer) primary).pause();
    }

    @Override
    public void seekTo(long position) {
        ((MediaPlayer) primary).seekTo(position);
    }

    @Override
    public void setLocked(boolean locked) {
        ((FloatWindow) secondary).setLocked(locked);
    }

    @Override
    public void setScreenScaleType(int type) {
        ((MediaPlayer) primary).setScreenScaleType(type);
    }

    @Override
    public void setSpeed(float speed) {
        ((MediaPlayer) primary).setSpeed(speed);
    }

    /**
     * Kind 7 just forwards to the window in secondary. Any other kind treats secondary as a
     * FloatConfig and primary as a Context, and opens the float only when a layout id or layout
     * view is set.
     */
    @Override
    public void show() {
        switch(kind) {
            case 7:
                ((FloatWindow)secondary).show();
                return;
            default:
                FloatConfig config = (FloatConfig)secondary;
                if (config.getLayoutId() == null && config.getLayoutView() == null) {
                    this.failWithMessage("No layout exception. You need to set up the layout file.");
                } else {
                    // A float tied to the current activity needs no overlay permission, so it is
                    // set up at once.
                    if (config.getShowPattern() == ShowPattern.CURRENT_ACTIVITY) {
                        this.setupFloatWindow();
                        return;
                    }

                    // Other show patterns need the overlay permission; when it is already granted
                    // the window is created now.
                    if (FloatPermissions.hasPermission((Context)primary)) {
                        this.setupFloatWindow();
                        return;
                    }

                    config.getPermissionRequester();
                    Activity activity = MigrationUtil.currentActivity;
                    Unit requested;
                    if (activity != null) {
                        // The static field gets this controller before the fragment is added.
                        // commitAllowingStateLoss lets the add go through even after the activity
                        // has saved its state.
                        FloatFragment.callback = this;
                        activity.getFragmentManager().beginTransaction()
                                .add(new FloatFragment(0), activity.getLocalClassName())
                                .commitAllowingStateLoss();
                        requested = Unit.INSTANCE;
                    } else {
                        requested = null;
                    }

                    // Unit.INSTANCE only marks that an activity was found. With no current
                    // activity no request is made, and the failure path runs instead.
                    if (requested != null) {
                        return;
                    }

                    this.failWithMessage("Context exception. Request Permission need to pass in a activity context.");
                }

                return;
        }
    }

    @Override
    public void start() {
        ((MediaPlayer) primary).start();
    }

    @Override
    public void prepare() {
        ((FloatWindow) secondary).prepare();
    }

    /**
     * Rebuilds a drawable tree so every bitmap gets 5-pixel rounded corners. Wrappers get their
     * inner drawable replaced in place and come back as the same object. Layer lists are copied
     * layer by layer, and bitmaps become shader-filled ShapeDrawables. Any other type comes back
     * untouched.
     */
    public Drawable roundCornerDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof DrawableWrapper) {
            ClipWrapper clipWrapper = (ClipWrapper) drawable;
            Drawable wrapped = clipWrapper.wrapped;
            if (wrapped != null) {
                clipWrapper.setDrawable(roundCornerDrawable(wrapped, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                // Only layers with the progress or secondaryProgress id get clip true, so they
                // fill according to the level while the background layer stays whole.
                drawableArr[i] = roundCornerDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable rounded = new LayerDrawable(drawableArr);
            // A new LayerDrawable starts without the old ids and per-layer padding, so both are
            // copied back. ProgressBar finds its layers by these ids, and the padding copy needs
            // API 23.
            for (int i2 = 0; i2 < numberOfLayers; i2++) {
                rounded.setId(i2, layerDrawable.getId(i2));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LayerHelper.copyLayerPadding(layerDrawable, rounded, i2);
                }
            }
            return rounded;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is kept in secondary; later ones leave it unchanged.
            if (((Bitmap) secondary) == null) {
                secondary = bitmap;
            }
            // The eight values are the x and y radius of each of the four corners, so every corner
            // gets a 5 px radius. The null inset and inner radii give a solid filled shape.
            float[] radii = new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
            // REPEAT tiles the bitmap across the width and CLAMP repeats its edge pixels
            // vertically, so a narrow bitmap fills a bar of any length. The original colour filter
            // is carried over.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // Gravity.LEFT with ClipDrawable.HORIZONTAL makes the level reveal the width from the
            // left edge.
            return clip ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
        }
        return drawable;
    }

    public void dispatchActivityCreated(Fragment fragment, Bundle bundle, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parent = fragmentManager.parent;
        // When parent is set, the event first goes to its parent manager's lifecycle callbacks
        // dispatcher with true, so only its enabled holders hear it. After that the local holders are called. With onlyEnabled false
        // every local holder is called; with onlyEnabled true only those whose enabled flag is set.
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchActivityCreated(fragment, bundle, true);
        }

        // CopyOnWriteArrayList iterates a snapshot, so holders added or removed by a callback do
        // not change this pass.
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentActivityCreated(fragmentManager, fragment, bundle);
            }
        }
    }

    /**
     * Posts the message to the held activity's UI thread through a wrapper tagged 15, so callers
     * on a background thread can use it.
     */
    @Override
    public void showToastOnUi(String message) {
        ActivityHolder holder = (ActivityHolder)secondary;
        holder.activity.runOnUiThread(new ActivityRunnableWrapper(15, this, message));
    }

    /**
     * Synchronized on this controller, so concurrent lookups in the registry run one at a time.
     */
    public synchronized ArrayList getInstancesOf(Class type) {
        return ((InstanceRegistry)primary).findInstances(type);
    }

    /**
     * Same order as dispatchActivityCreated: the parent manager first with only its enabled
     * holders, then the local holders filtered by onlyEnabled.
     */
    public void dispatchViewCreated(Fragment fragment, View view, Bundle bundle, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchViewCreated(fragment, view, bundle, true);
        }

        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentViewCreated(fragmentManager, fragment, view, bundle);
            }
        }
    }

    @Override
    public void onExitRequested() {
        ((FloatWindow) secondary).onExitRequested();
    }

    /**
     * Every listener joins the set, but only the first one, arriving while secondary is empty,
     * starts the work. It becomes secondary, gets a new timer from its owner, and its handler
     * receives message 1 carrying a TimerEvent with the next id, true, and the current elapsed
     * time. Later listeners only wait in the set.
     */
    public void registerListener(EventListener listener) {
        ((HashSet) primary).add(listener);
        if (((EventListener) secondary) != null) {
            return;
        }
        secondary = listener;
        TickTimer timer = listener.owner.createTimer();
        listener.timer = timer;
        Handler handler = listener.handler;
        int flags = TimerDefaults.flags;
        handler.obtainMessage(1,
                new TimerEvent(EventCounter.nextId.getAndIncrement(), true,
                SystemClock.elapsedRealtime(), timer)).sendToTarget();
    }

    @Override
    public void setUpFrames() {
        ((MediaPlayer) primary).setUpFrames();
    }

    /**
     * The encoding strategy comes from the delegate in secondary, the same one that encode hands
     * off to.
     */
    @Override
    public MediaSource getEncodeStrategy(ImageSource imageSource) {
        return ((VideoPlayerFactory) secondary).getEncodeStrategy(imageSource);
    }

    @Override
    public void refreshLayout() {
        ((FloatWindow) secondary).refreshLayout();
    }

    /**
     * When doNotAskAgain is true a toast is shown and the permissions are requested again.
     * Otherwise the toast is all that happens.
     */
    @Override
    public void onDenied(ArrayList permissionList, boolean doNotAskAgain) {
        // primary must be the Activity that the repeated request is made from.
        if (doNotAskAgain) {
            ToastUtil.showMessage("获取存储权限失败,请在系统设置中开启");
            PermissionGate.requestPermissions((Activity) primary, permissionList);
        } else {
            ToastUtil.showMessage("获取存储权限失败");
        }
    }

    /**
     * Code 0 means success, and the value goes to the holder through a posted wrapper tagged 5.
     * Any other code is handed to a toast-and-navigation task. Both run later on the handler's
     * thread, not inside this call.
     */
    public void postStateChange(StateResult result) {
        int code = result.code;
        Handler handler = (Handler) secondary;
        PostStateChangeHolder holder = (PostStateChangeHolder) primary;
        if (code == 0) {
            handler.post(new ActivityRunnableWrapper(holder, 5, result.value, false));
        } else {
            handler.post(new ToastNavigationTask(code, 2, holder));
        }
    }

    public void dispatchResumed(Fragment fragment, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchResumed(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentResumed(fragmentManager, fragment);
            }
        }
    }

    /**
     * Same pattern as the other dispatchers, but it also passes the host's context, read before
     * the parent manager is notified.
     */
    public void dispatchPreAttached(Fragment fragment, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Context context = fragmentManager.host.context;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchPreAttached(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentPreAttached(fragmentManager, fragment, context);
            }
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * Returns the holder that handleEmoji builds, or null while no call has added a span yet.
     */
    @Override
    public Object getResult() {
        return (SpannableHolder) primary;
    }

    /**
     * Reports a failed show to the config's callbacks, then turns three known setup messages into
     * thrown exceptions. The hashCode switch is followed by equals, so only an exact match throws;
     * any other message returns normally after the callback. Anything thrown inside, including a
     * ClassCastException from the config cast, leaves through sneakyThrow unchanged and
     * undeclared.
     */
    public void failWithMessage(String message) {
        try {
            FloatConfig config = (FloatConfig)secondary;
            FloatCallbacks callbacks = config.getCallbacks();
            if (callbacks != null) {
                callbacks.notifyResult(false);
            }
            config.getFloatCallbacks();
            String msg = message.toString();
            MigrationUtil.checkNotNullParameter(msg, "msg");

            switch(msg.hashCode()) {
                case 324317221:
                    if (msg.equals("Context exception. Activity float need to pass in a activity context.")) {
                        throw new Exception(message);
                    }
                    break;
                case 832581388:
                    if (msg.equals("No layout exception. You need to set up the layout file.")) {
                        throw new Exception(message);
                    }
                    break;
                case 952571600:
                    if (msg.equals("Uninitialized exception. You need to initialize in the application.")) {
                        throw new Exception(message);
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Does nothing when open is false. The id extra comes from secondary and the source key is
     * fixed. NEW_TASK lets the start work from a non-activity task, and CLEAR_TOP removes
     * activities above an existing detail screen.
     */
    @Override
    public void openDetailActivity(boolean open) {
        if (open) {
            Activity activity = (Activity)primary;
            Intent intent = new Intent(activity, DetailActivity.class);
            intent.putExtra("id", (String)secondary);
            intent.putExtra("sourceKey", "push_agent");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    public void dispatchPreCreated(Fragment fragment, Bundle bundle, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchPreCreated(fragment, bundle, true);
        }
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentPreCreated(fragmentManager, fragment, bundle);
            }
        }
    }

    /**
     * Reads the two drawables named in PROGRESS_DRAWABLE_ATTRS and puts rounded copies on the bar
     * in primary. The indeterminate drawable is rebuilt only when it is a frame animation;
     * otherwise it is set back as read. The styled attributes are recycled at the end, so nothing
     * may use them afterwards.
     */
    public void applyProgressStyle(AttributeSet attrs, int defStyleAttr) {
        ProgressBar bar = (ProgressBar)primary;
        StyledAttributes styled = StyledAttributes.obtainStyled(bar.getContext(), attrs, PROGRESS_DRAWABLE_ATTRS, defStyleAttr, 0);
        Drawable indeterminate = styled.getDrawable(0);
        if (indeterminate != null) {
            if (indeterminate instanceof AnimationDrawable) {
                AnimationDrawable source = (AnimationDrawable)indeterminate;
                int frameCount = source.getNumberOfFrames();
                AnimationDrawable animation = new AnimationDrawable();
                animation.setOneShot(source.isOneShot());

                // Each frame is clipped and set to level 10000, the maximum, so its ClipDrawable
                // shows the whole frame; a clipped frame at level 0 would draw nothing.
                for(int i = 0; i < frameCount; ++i) {
                    Drawable frame = this.roundCornerDrawable(source.getFrame(i), true);
                    frame.setLevel(10000);
                    animation.addFrame(frame, source.getDuration(i));
                }

                animation.setLevel(10000);
                indeterminate = animation;
            }

            bar.setIndeterminateDrawable(indeterminate);
        }

        Drawable progress = styled.getDrawable(1);
        if (progress != null) {
            // clip is false at the top, so only its progress layers are clipped, through the
            // layer-id check in roundCornerDrawable.
            bar.setProgressDrawable(this.roundCornerDrawable(progress, false));
        }

        styled.recycle();
    }

    @Override
    public boolean isFloatShowing() {
        return ((FloatWindow) secondary).isFloatShowing();
    }

    /**
     * Same steps as cancel: the pending exit is cancelled, then the dialog is hidden.
     */
    @Override
    public void closeFloat() {
        Resources resources = HomeActivity.res;
        ((HomeActivity) secondary).cancelExit();
        ((FloatDialog) primary).hide();
    }

    public void dispatchStarted(Fragment fragment, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchStarted(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentStarted(fragmentManager, fragment);
            }
        }
    }

    @Override
    public void release() {
        ((MediaPlayer) primary).release();
    }

    public void dispatchDestroyed(Fragment fragment, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchDestroyed(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentDestroyed(fragmentManager, fragment);
            }
        }
    }

    /**
     * Kind 4 labels a Boolean as on or off. Kind 8 maps a Float speed to one of four labels, from
     * very slow to fast, by its position in the list in primary. Every other kind shows a
     * SiteBean's name.
     */
    @Override
    public String describeValue(Object value) {
        switch (kind) {
            case 4:
                return ((Boolean) value).booleanValue() ? "开启" : "关闭";
            case 8: {
                Float speed = (Float) value;
                // The position in the list picks the label, so entry 0 reads very slow and entry 3
                // fast. A speed not in the list gives -1, and that or any index of 4 or more
                // throws ArrayIndexOutOfBoundsException.
                int index = ((List) primary).indexOf(speed);
                return (new String[]{"超慢", "慢", "适中", "快"})[index];
            }
            default:{
                return ((SiteBean)value).getName();
                }
        }
    }

    public void dispatchPaused(Fragment fragment, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchPaused(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentPaused(fragmentManager, fragment);
            }
        }
    }

    public void dispatchAttached(Fragment fragment, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Context context = fragmentManager.host.context;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchAttached(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentAttached(fragmentManager, fragment, context);
            }
        }
    }

    /**
     * After this, any method that calls through either slot throws NullPointerException.
     */
    public void clearReferences() {
        primary = null;
        secondary = null;
    }

    /**
     * Unlike cancel, tells the home activity to exit with true before hiding the dialog.
     */
    @Override
    public void onExitRequestedByUser() {
        Resources resources = HomeActivity.res;
        ((HomeActivity) secondary).exit(true);
        ((FloatDialog) primary).hide();
    }

    /**
     * Worked values: 16 times 2.5 is 40, so baseDuration is max(33, 40) = 40. scaledDuration is 40
     * times 2.5 = 100, and minDuration is max(16, 15) = 16. The Runnable in primary runs only
     * after all three are set.
     */
    public void adjustAnimationTiming() {
        TimingHolder holder = (TimingHolder)secondary;
        holder.baseDuration = Math.max(33L, (long)(16L * 2.5F));
        holder.scaledDuration = (long)(holder.baseDuration * 2.5F);
        holder.minDuration = Math.max(16L, 15L);
        ((Runnable)primary).run();
    }

    /**
     * Builds the File only and does not create the directory. With the kind 24 constructor the
     * result is the app cache dir plus image_manager_disk_cache. A null name returns the cache dir
     * itself, and a null cache dir returns null.
     */
    @Override
    public File getDiskCacheDirectory() {
        File cacheDir = ((Context) primary).getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String subDir = (String) secondary;
        if (subDir != null) {
            return new File(cacheDir, subDir);
        }
        return cacheDir;
    }

    public void dispatchStopped(Fragment fragment, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchStopped(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentStopped(fragmentManager, fragment);
            }
        }
    }

    @Override
    public boolean isBuffering() {
        return ((MediaPlayer)primary).isBuffering();
    }

    /**
     * Keeps one window per tag in the shared windowMap. A missing tag becomes default, so two
     * untagged floats share it. When the tag is already present, failure is reported through the
     * callbacks and no window is created.
     */
    public void setupFloatWindow() {
        ConcurrentHashMap registered = FloatWindows.windowMap;
        Context context = (Context) primary;
        MigrationUtil.checkNotNullParameter(context, "context");
        FloatConfig config = (FloatConfig) secondary;
        MigrationUtil.checkNotNullParameter(config, "config");
        String floatTag = config.getFloatTag();
        config.setFloatTag(floatTag == null ? "default" : floatTag);
        ConcurrentHashMap floatMap = FloatWindows.windowMap;
        String tag = config.getFloatTag();
        MigrationUtil.checkNotNull(tag);
        if (!floatMap.containsKey(tag)) {
            FloatWindowHolder holder = new FloatWindowHolder(context, config);
            FloatPlayerController controller = new FloatPlayerController(18, config, holder);
            // A current-activity float needs the activity's window token, and each step of the
            // lookup may yield null.
            if (config.getShowPattern() == ShowPattern.CURRENT_ACTIVITY) {
                Activity attachActivity = MigrationUtil.currentActivity;
                IBinder windowToken;
                if (attachActivity != null) {
                    Window window = attachActivity.getWindow();
                    if (window != null) {
                        View view = window.getDecorView();
                        if (view != null) {
                            windowToken = view.getWindowToken();
                        } else {
                            windowToken = null;
                        }
                    } else {
                        windowToken = null;
                    }
                } else {
                    windowToken = null;
                }

                // Without a window token yet, retry once the content view is laid out
                if (windowToken == null) {
                    attachActivity = MigrationUtil.currentActivity;
                    if (attachActivity != null) {
                        // The runnable gets the config and holder for the later attempt. With no
                        // content view either, failure is reported and nothing is registered.
                        View content = attachActivity.findViewById(android.R.id.content);
                        if (content != null) {
                            content.post(new DispatchRunnable(9, new ValuePair(config, holder), holder));
                            return;
                        }
                    }

                    FloatCallbacks callbacks = config.getCallbacks();
                    if (callbacks != null) {
                        callbacks.notifyResult(false);
                    }

                    config.getFloatCallbacks();
                    return;
                }
            }

            // The tag enters the map only when window creation succeeds, so a failed attempt can
            // be retried with the same tag.
            if (holder.createWindow()) {
                String newTag = config.getFloatTag();
                MigrationUtil.checkNotNull(newTag);
                floatMap.put(newTag, holder);
            }
        } else {
            FloatCallbacks callbacks = config.getCallbacks();
            if (callbacks != null) {
                callbacks.notifyResult(false);
            }

            config.getFloatCallbacks();
            MigrationUtil.checkNotNullParameter("Tag exception. You need to set different EasyFloat tag.".toString(), "msg");
        }
    }

    /**
     * getClass forces a NullPointerException on a null value before anything is cached. After
     * storing, a settings event with id 43 and FALSE is posted.
     */
    @Override
    public void saveDanmuSpeed(Object value) {
        Float speed = (Float)value;
        speed.getClass();
        Cache.put("danmu_speed", speed);
        SettingsStore.get().post(new SettingEvent(43, Boolean.FALSE));
    }

    @Override
    public boolean isLocked() {
        return ((FloatWindow) secondary).isLocked();
    }

    @Override
    public void reset() {
        ((FloatWindow) secondary).reset();
    }

    /**
     * Both overloads wrap the parser from the processor in primary, together with the list in
     * secondary, in a ContextConfig tagged 16.
     */
    @Override
    public Result2 createPlaylistParser(Request request, Session session) {
        return new ContextConfig(16, ((Processor)primary).createPlaylistParser(request, session), (List) secondary);
    }

    public void dispatchSaveInstanceState(Fragment fragment, Bundle bundle, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchSaveInstanceState(fragment, bundle, true);
        }
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentSaveInstanceState(fragmentManager, fragment, bundle);
            }
        }
    }

    /**
     * Clears the live channel groups both in the activity and in the shared source config before
     * loading, so old groups do not mix with the new source. Failures while encoding or loading
     * are printed and swallowed, and the dialog is dismissed either way.
     */
    @Override
    public void playLiveSource(String url) {
        ToastUtils.log(url);
        LivePlayActivity activity = (LivePlayActivity) secondary;
        activity.liveChannelGroupList.clear();
        SourceConfig.get().clearChannelGroupList();
        try {
            // With URL_SAFE and NO_WRAP the output uses '-' and '_' and has no line breaks, so it
            // can sit in the query string. NO_PADDING is not set, so trailing '=' stays.
            String encoded = Base64.encodeToString(url.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
            // The load goes to the local server's address followed by proxy?do=live&type=txt&ext=
            // and the encoded url, so the source url travels in the ext parameter.
            activity.loadLives(LocalServer.get().getAddress(true)
                    + "proxy?do=live&type=txt&ext=" + encoded);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ((FloatDialog) primary).dismiss();
    }

    /**
     * Entering and leaving the lock's monitor first waits until no other thread holds it. The work
     * is then posted, and skipped entirely when primary holds no handler.
     */
    public void scheduleRunnable(SyncLock lock) {
        synchronized(lock){}

        Handler handler = (Handler)this.primary;
        if (handler != null) {
            handler.post(new NetworkDispatchRunnable(this, lock, 1));
        }
    }

    /**
     * Kind 4 toggles automatic source change: the label, the cached flag and the visibility of the
     * view in primary all follow the Boolean. Any other kind switches the home site and reloads
     * it, then dismisses the dialog in primary.
     */
    @Override
    public void onSettingChanged(int id, Object value) {
        switch (kind) {
            case 4: {
                Boolean enabled = (Boolean) value;
                SettingItemWrapper item = ((SettingRow) secondary).item;
                ((SettingsFragment) item.fragment).binding.statusView.setText(enabled ? "开启" : "关闭");
                Cache.put("auto_change_source", enabled);
                ((View) primary).setVisibility(enabled ? View.VISIBLE : View.GONE);
                return;
            }
            default:{
                SiteBean bean = (SiteBean) value;
                Resources resources = HomeActivity.res;
                HomeActivity activity = (HomeActivity) secondary;
                SourceConfig.get().setHomeSite(bean);
                // A running home executor gets shutdownNow, which interrupts the earlier load,
                // before a new single-thread executor takes its place. Any error from the shutdown
                // is ignored.
                ExecutorService service = activity.homeExecutor;
                if (service != null) {
                    try {
                        service.shutdownNow();
                        activity.homeExecutor = null;
                    } catch (Throwable e) {
                    }
                }
                (activity.homeExecutor = Executors.newSingleThreadExecutor())
                        .execute(new HomeRunnable(activity, 2));
                ((SubtitleChooserDialog) primary).dismiss();
                return;
            }
        }
    }

    public void dispatchViewDestroyed(Fragment fragment, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchViewDestroyed(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentViewDestroyed(fragmentManager, fragment);
            }
        }
    }

    /**
     * secondary is cleared and the set emptied before any listener runs. A listener that registers
     * again from onFailed therefore starts over as the first listener, with a new timer. The code
     * passed is 1 for incomplete data and 3 otherwise.
     */
    public void notifyError(Exception error, boolean incompleteData) {
        secondary = null;
        HashSet registeredListeners = (HashSet) primary;
        InstanceKeeper listenersCopy = InstanceKeeper.copyOf(registeredListeners);
        registeredListeners.clear();
        Iterator listenerIterator = listenersCopy.iterator();
        while (listenerIterator.hasNext()) {
            EventListener listener = (EventListener) listenerIterator.next();
            // getClass throws for a null entry before onFailed is called.
            listener.getClass();
            listener.onFailed(error, incompleteData ? 1 : 3);
        }
    }

    /**
     * A filter flag with bit value 4 accepts the text without a span. Otherwise the first call
     * creates the holder, reusing the text if it is already Spannable and copying it into a
     * SpannableString if not. Later calls add spans to that same holder whatever text they pass.
     * Each span is exclusive at both ends, so typing at either edge does not extend it. Returns
     * true on every path.
     */
    @Override
    public boolean handleEmoji(CharSequence text, int modificationStart, int modificationEnd, final FilterContext filterContext) {
        if ((filterContext.flags & 4) > 0) {
            return true;
        }
        if (((SpannableHolder)primary) == null)
            primary = new SpannableHolder(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        ((TextInput) secondary).getClass();
        final TagSpan span = new TagSpan(filterContext);
        ((SpannableHolder)primary).setSpan(span, modificationStart, modificationEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    /**
     * The Message comes from the global pool. arg1 is always 1, data is attached only when given,
     * and replyTo lets the other side answer. A dead remote binder surfaces as RemoteException.
     */
    public void sendMessage(int what, Bundle data, Messenger replyTo) throws RemoteException {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = 1;
        if (data != null) {
            msg.setData(data);
        }
        msg.replyTo = replyTo;
        ((Messenger)primary).send(msg);
    }

    @Override
    public Result2 createPlaylistParser() {
        return new ContextConfig(16, ((Processor) primary).createPlaylistParser(), (List) secondary);
    }

    public void dispatchDetached(Fragment fragment, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchDetached(fragment, true);
        }
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentDetached(fragmentManager, fragment);
            }
        }
    }

    public void dispatchCreated(Fragment fragment, Bundle bundle, boolean onlyEnabled) {
        FragmentManager fragmentManager = (FragmentManager) secondary;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchCreated(fragment, bundle, true);
        }
        for (FragmentLifecycleCallbacksHolder holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) primary) {
            if (!onlyEnabled || holder.enabled) {
                holder.callback.onFragmentCreated(fragmentManager, fragment, bundle);
            }
        }
    }

    /**
     * Expects image to hold a BitmapDrawable. Its bitmap is rewrapped with the image context in
     * primary and encoded by the delegate in secondary, whose result is returned.
     */
    @Override
    public boolean encode(Object image, File outputFile, ImageSource imageSource) {
        Bitmap bitmap = ((BitmapDrawable)((ImageHolder)image).get()).getBitmap();
        BitmapDrawableHolder holder = new BitmapDrawableHolder((ImageContext) primary, bitmap);
        return ((VideoPlayerFactory) secondary).encode(holder, outputFile, imageSource);
    }

    /**
     * end() jumps the animator to its final values rather than leaving it midway. The log line is
     * written only when verbose logging for the FragmentManager tag is on.
     */
    @Override
    public void cancelAnimation() {
        ((Animator)this.primary).end();
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + secondary + " has been canceled.");
        }
    }

    /**
     * Kind 21 gradient stops: two colours placed at positions 0 and 1.
     */
    public FloatPlayerController(int startColor, int endColor) {
        this.kind = 21;
        this.primary = new int[] { startColor, endColor };
        this.secondary = new float[] { 0f, 1f };
    }

    /**
     * Three colours at 0, 0.5 and 1, so the centre colour sits exactly halfway.
     */
    public FloatPlayerController(int startColor, int centerColor, int endColor) {
        this.kind = 21;
        this.primary = new int[] { startColor, centerColor, endColor };
        this.secondary = new float[] { 0f, 0.5f, 1f };
    }

    /**
     * General form: both slots are given directly, as setupFloatWindow does with the config and
     * window holder.
     */
    public FloatPlayerController(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * secondary stays null until assigned.
     */
    public FloatPlayerController(Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
    }

    /**
     * Both slots stay null until assigned.
     */
    public FloatPlayerController(int kind) {
        this.kind = kind;
    }

    /**
     * The slot order is reversed here: the first argument becomes secondary and the third becomes
     * primary.
     */
    public FloatPlayerController(Object secondary, int kind, Object primary, boolean dummy) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The size follows colors, so positions needs at least as many entries, and a null element
     * fails when unboxed. Example: colors [red, blue] with positions [0.2, 0.8] give {red, blue}
     * and {0.2f, 0.8f}.
     */
    public FloatPlayerController(ArrayList colors, ArrayList positions) {
        this.kind = 21;
        final int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; ++i) {
            ((int[])this.primary)[i] = (Integer) colors.get(i);
            ((float[])this.secondary)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Kind 29: an InstanceRegistry with empty entries and seen collections, the given spec and the
     * shared EMPTY defaults, which getInstancesOf searches. secondary holds a FloatAdapter tagged
     * 2.
     */
    public FloatPlayerController(TaskSpec spec) {
        this.kind = 29;
        Object emptyDefaults = InstanceRegistry.EMPTY;
        final EntryList emptyEntries = InstanceRegistry.EMPTY;
        final InstanceRegistry registry = new InstanceRegistry();
        registry.entries = new ArrayList<>();
        registry.seen = new HashSet<>();
        registry.spec = spec;
        registry.defaults = emptyEntries;
        this.secondary = new FloatAdapter(2);
        this.primary = registry;
    }

    /**
     * Kind 25: an empty HashMap in primary next to the given store.
     */
    public FloatPlayerController(Store urlDataSource) {
        this.kind = 25;
        this.primary = new HashMap<>();
        this.secondary = urlDataSource;
    }

    /**
     * Kind 28: the binder is wrapped in the Messenger that sendMessage uses, and the extras bundle
     * is kept in secondary.
     */
    public FloatPlayerController(IBinder binder, Bundle extras) {
        this.kind = 28;
        this.primary = new Messenger(binder);
        this.secondary = extras;
    }

    /**
     * Kind 20 backs the lifecycle dispatchers: holders go in a copy-on-write list in primary and
     * the owning manager in secondary.
     */
    public FloatPlayerController(FragmentManager fragmentManager) {
        this.kind = 20;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = fragmentManager;
    }

    /**
     * Kind 24 backs getDiskCacheDirectory. Every other kind gets a FloatConfig filled with
     * defaults, for show and setupFloatWindow.
     */
    public FloatPlayerController(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                primary = context;
                secondary = "image_manager_disk_cache";
                return;
            default:
                this.primary = context;
                this.secondary = new FloatConfig(null, null, null, false, false,
                        false, false, false, false, null, null, false, false, 0, null,
                        null, 0, 0, 0, 0, null, null, null, null, null, null, false, 0, null,
                        null, 1073741823, null);
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so a checked throwable leaves without a throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(e), though
        // nothing is ever returned.
        throw (T) thrown;
    }

}
