package unnamed;

import androidx.fragment.app.FragmentManager;

/** A registered fragment lifecycle callback; enabled ones also hear events of child managers. */
public class FragmentLifecycleCallbacksHolder {
    public final FragmentManager.FragmentLifecycleCallbacks callback;
    /**
     * Fixed at registration; changing it means registering the callback again.
     */
    public final boolean enabled;

    public FragmentLifecycleCallbacksHolder(FragmentManager.FragmentLifecycleCallbacks callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }
}
