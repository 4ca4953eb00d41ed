// Stand-in for the EasyFloat library's ParentFrameLayout: only the members this app calls.
package com.lzf.easyfloat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** The root layout of a float window. */
public class ParentFrameLayout extends FrameLayout {
    public ParentFrameLayout(Context context) {
        super(context);
    }
}
