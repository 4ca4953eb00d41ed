// Stand-in for the EasyFloat library's ParentFrameLayout: only the members this app calls.
package com.lzf.easyfloat.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lzf.easyfloat.interfaces.OnFloatTouchListener;

/** The root layout of a float window; a touch listener, once set, hears every touch and takes the gesture. */
public class ParentFrameLayout extends FrameLayout {
    public OnFloatTouchListener touchListener;

    public ParentFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) touchListener.handleTouch(event);
        return super.dispatchTouchEvent(event) || touchListener != null;
    }
}
