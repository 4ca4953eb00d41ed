/*
 * A Runnable holding a wrapper, a flag and a kind; when run with kind 0, it casts the wrapper's
 * target to DriveActivity and makes it refresh its paths.
 */
package unnamed;

import com.github.tvbox.osc.ui.activity.DriveActivity;

/** Posted drive work: kind 0 refreshes the listing of the wrapper's DriveActivity. */
public final class PooledItemTask implements Runnable {
    public final MultiTypeWrapper owner;
    public final boolean flag;
    public final int kind;

    public PooledItemTask(MultiTypeWrapper owner, boolean flag, int kind) {
        this.owner = owner;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind but 0 runs nothing. With kind 0, the target must be a DriveActivity or the cast
        // throws.
        if (kind == 0) {
            ((DriveActivity) owner.target).refreshPaths();
        }
    }
}
