package unnamed;

import android.view.View;

/** Gives the root view of a screen part. */
public interface RootProvider {
    View getRoot();
}
