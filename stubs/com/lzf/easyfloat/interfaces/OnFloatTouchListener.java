// Stand-in for the EasyFloat library's OnFloatTouchListener: only the member this app implements.
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;

/** Hears the touches on a float window. */
public interface OnFloatTouchListener {
    void handleTouch(MotionEvent event);
}
