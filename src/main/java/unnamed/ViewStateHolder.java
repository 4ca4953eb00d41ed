/*
 * Plain mutable record of view settings, untyped objects and item lists with no behavior. Because
 * enabled and expanded are Boolean objects, they start as null and can stay unset, which is
 * distinct from true or false.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewStateHolder {
    public View anchorView;
    public float alpha;
    public boolean animating;
    public boolean clickable;
    public int gravity;
    public int maxLines;
    public int minWidth;
    public int padding;
    public int resId;
    
    public Object extra;
    public Object tag;
    public Object metadata;
    public Object listener;
    public Object payload;
    public Object itemAdapter;
    
    public ArrayList items;
    public ArrayList pendingItems;
    
    public Boolean enabled;

    public Boolean expanded;
}
