/*
 * Wraps the TypedArray from Context.obtainStyledAttributes; obtainStyled is the only way to build
 * one, since the constructor is private.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** Attribute values resolved from an attribute set and the theme. */
public class StyledAttributes {
    private final TypedArray array;

    private StyledAttributes(TypedArray array) {
        this.array = array;
    }

    public static StyledAttributes obtainStyled(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new StyledAttributes(context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public Drawable getDrawable(int index) {
        return array.getDrawable(index);
    }

    /**
     * Call once all values are read; the array goes back to the system, and reading from it
     * afterwards fails.
     */
    public void recycle() {
        array.recycle();
    }
}
