package unnamed;

/** The app's view of a platform WindowInsets: its system window sides and whether it is consumed. */
public class WindowInsets {
    public final Impl impl;

    public WindowInsets(android.view.WindowInsets platform) {
        // Each wrapper gets its own Impl around the same platform object.
        this.impl = new Impl(platform);
    }

    public int getSystemWindowInsetLeft() {
        // The getters read straight through to the platform insets; nothing is cached.
        return impl.platform.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return impl.platform.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return impl.platform.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return impl.platform.getSystemWindowInsetBottom();
    }

    /** A copy with the given system window sides. */
    public WindowInsets replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        // The platform returns a new object, so this wrapper and its insets are left unchanged.
        return new WindowInsets(impl.platform.replaceSystemWindowInsets(left, top, right, bottom));
    }

    public static class Impl {
        public final android.view.WindowInsets platform;

        Impl(android.view.WindowInsets platform) {
            this.platform = platform;
        }

        /** Whether the insets are consumed. */
        public boolean isConsumed() {
            return platform.isConsumed();
        }
    }
}
