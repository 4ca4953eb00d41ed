package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** At the end of the action-mode fade-out: hides the view, dismisses the popup and forgets the animation. */
public final class FadeListener extends AnimatorListenerAdapter {
    private final ContextConfig config;

    public FadeListener(ContextConfig config, int kind) {
        this.config = config;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The secondary must be the MultiTypeWrapper whose fade this is.
        MultiTypeWrapper wrapper = (MultiTypeWrapper) config.secondary;
        wrapper.actionModeView.setVisibility(View.GONE);
        // The popup may be absent.
        if (wrapper.actionModePopup != null) wrapper.actionModePopup.dismiss();
        // Removes this listener so that later animations on the view do not hide it again.
        wrapper.actionModeView.animate().setListener(null);
        wrapper.fadeAnim = null;
    }
}
