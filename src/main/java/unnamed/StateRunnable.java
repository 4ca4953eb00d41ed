package unnamed;

import com.github.catvod.Init;
import com.github.tvbox.osc.R;

/** Shows a list's state to the user; state 2 means nothing was found. */
public class StateRunnable implements Runnable {
    public final int state;

    public StateRunnable(int state) {
        this.state = state;
    }

    @Override
    public void run() {
        // Other states show nothing; only state 2 gives the not-found toast.
        if (state == 2) {
            ToastUtil.show(Init.context().getString(R.string.vod_sub_na));
        }
    }
}
