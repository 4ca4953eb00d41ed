/*
 * Supplies a fixed LinearLayout as the root view for RootProvider callers. The kind code is stored
 * alongside it, but getRoot returns the same layout whatever the kind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class LayoutRootProvider implements RootProvider {
    public final int kind;
    public final LinearLayout layout;

    public LayoutRootProvider(LinearLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final View getRoot() {
        // Every case, including default, returns the same layout, so unlisted kind values also
        // yield it.
        switch (kind) {
            case 0: {
                return layout;
            }
            case 1: {
                return layout;
            }
            case 2: {
                return layout;
            }
            case 3: {
                return layout;
            }
            default: {
                return layout;
            }
        }
    }
}
