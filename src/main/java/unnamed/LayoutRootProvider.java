package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class LayoutRootProvider implements RootProvider {
    public final int kind;
    public final LinearLayout layout;

    /**
     * Any int kind is accepted; the layout is returned as given, without a null check.
     */
    public LayoutRootProvider(LinearLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final View getRoot() {
        // Every kind, including unknown values, returns the same layout, so kind never changes the
        // result.
        switch (kind) {
            case 0: {
                LinearLayout layout_ = layout;
                return layout_;
            }
            case 1: {
                LinearLayout layout_ = layout;
                return layout_;
            }
            case 2: {
                LinearLayout layout_ = layout;
                return layout_;
            }
            case 3: {
                LinearLayout layout_ = layout;
                return layout_;
            }
            default: {
                LinearLayout layout_ = layout;
                return layout_;
            }
        }
    }
}
