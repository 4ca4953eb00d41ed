/*
 * Wraps the view's ViewPropertyAnimator: alpha queues a target alpha and returns itself for
 * chaining, start attaches a listener and runs, and cancel stops it.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

/** The alpha animation of one view. */
public final class ViewAnimation {
    public final View view;

    public ViewAnimation(View view) {
        this.view = view;
    }

    public ViewAnimation alpha(float alpha) {
        view.animate().alpha(alpha);
        return this;
    }

    public void start(Animator.AnimatorListener listener) {
        // setListener replaces any listener set earlier on this view's animator.
        view.animate().setListener(listener).start();
    }

    public void cancel() {
        view.animate().cancel();
    }
}
