// Stand-in for the fragment library's FragmentManager: only the members this app calls.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import unnamed.FloatPlayerController;

/** Holds fragments; lifecycle events go out through its dispatcher. */
public class FragmentManager {
    /** The parent fragment of a child manager, else null. */
    public final Fragment parent;
    /** The lifecycle callbacks dispatcher. */
    public final FloatPlayerController lifecycleCallbacksDispatcher = new FloatPlayerController(this);
    /** The host. */
    public final Host host;

    /**
     * Takes context and parent directly; the library's manager gets its host on attach.
     */
    public FragmentManager(Context context, Fragment parent) {
        host = new Host(context);
        this.parent = parent;
    }

    /** The host that the fragments run in. */
    public static class Host {
        public final Context context;

        Host(Context context) {
            this.context = context;
        }
    }

    /** Hears fragment lifecycle events. */
    public abstract static class FragmentLifecycleCallbacks {
        public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {}
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {}
        public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle state) {}
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {}
        public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle state) {}
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {}
        public void onFragmentStarted(FragmentManager fm, Fragment f) {}
        public void onFragmentResumed(FragmentManager fm, Fragment f) {}
        public void onFragmentPaused(FragmentManager fm, Fragment f) {}
        public void onFragmentStopped(FragmentManager fm, Fragment f) {}
        public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle state) {}
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {}
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {}
        public void onFragmentDetached(FragmentManager fm, Fragment f) {}
    }
}
