// Stand-in for the EasyFloat library's FloatConfig: only the members this app calls.
package com.lzf.easyfloat.data;

import android.view.View;

import unnamed.FloatCallbacks;
import unnamed.ShowPattern;

/** The settings of one float window. */
public class FloatConfig {
    public Integer layoutId;
    public View layoutView;
    public String floatTag;
    public ShowPattern showPattern;
    public FloatCallbacks callbacks;
    public Object floatCallbacks;
    public Object permissionRequester;
    public boolean needShow;

    /** As the generated Kotlin constructor: bit i of mask set means parameter i takes its default. */
    public FloatConfig(Integer layoutId, View layoutView, String floatTag, boolean b3, boolean b4,
            boolean b5, boolean b6, boolean b7, boolean b8, Object o9, ShowPattern showPattern, boolean b11, boolean b12,
            int i13, Object o14, Object o15, int i16, int i17, int i18, int i19, Object o20,
            FloatCallbacks callbacks, Object floatCallbacks, Object o23, Object o24, Object o25, boolean needShow,
            int i27, Object o28, Object permissionRequester, int mask, Object marker) {
        // Unlike the library's FloatConfig, this stub applies a default only for masked
        // showPattern and needShow, and keeps just these eight arguments; every other argument,
        // and the mask for the rest, is ignored.
        this.layoutId = layoutId;
        this.layoutView = layoutView;
        this.floatTag = floatTag;
        this.showPattern = (mask & 1 << 10) != 0 ? ShowPattern.CURRENT_ACTIVITY : showPattern;
        this.callbacks = callbacks;
        this.floatCallbacks = floatCallbacks;
        this.needShow = (mask & 1 << 26) != 0 || needShow;
        this.permissionRequester = permissionRequester;
    }

    public Integer getLayoutId() {
        return layoutId;
    }

    public View getLayoutView() {
        return layoutView;
    }

    public String getFloatTag() {
        return floatTag;
    }

    public void setFloatTag(String floatTag) {
        this.floatTag = floatTag;
    }

    public ShowPattern getShowPattern() {
        return showPattern;
    }

    public FloatCallbacks getCallbacks() {
        return callbacks;
    }

    public Object getFloatCallbacks() {
        return floatCallbacks;
    }

    public Object getPermissionRequester() {
        return permissionRequester;
    }

    public boolean getNeedShow$library_release() {
        return needShow;
    }
}
