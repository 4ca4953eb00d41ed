/*
 * Animator listener that, when a hide animation ends with kind 2, takes the live flow controller's
 * controls view out of the layout; other kinds do nothing. For kind 2 the owner's target must be a
 * LiveFlowController.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.github.tvbox.osc.player.controller.LiveFlowController;

/** Ends a hide animation: kind 2 takes the live controls out of the layout. */
public final class HideAnimationListener extends AnimatorListenerAdapter {
    public final MultiTypeWrapper owner;
    public final int kind;

    public HideAnimationListener(MultiTypeWrapper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            ((LiveFlowController) owner.target).controlsView.setVisibility(View.GONE);
        }
    }
}
