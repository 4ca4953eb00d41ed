package unnamed;

import com.github.tvbox.osc.ui.activity.HomeActivity;

/** Reloads the home screen, for example after the home site changed. */
public class HomeRunnable implements Runnable {
    private final HomeActivity home;

    public HomeRunnable(HomeActivity home, int kind) {
        this.home = home;
    }

    @Override
    public void run() {
        // Every kind refreshes the same way, calling refresh with true.
        HomeActivity.refresh(home, true);
    }
}
