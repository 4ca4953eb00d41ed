/*
 * Orders positioned items by their on-screen bounds. The same two preallocated Rect fields are
 * refilled on every comparison, so a single instance must not serve concurrent sorts.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectPositionComparator implements Comparator {
    public final Rect rectA = new Rect();
    public final Rect rectB = new Rect();
    public final boolean reverse;
    public final RectOwner owner;

    public RectPositionComparator(boolean reverse, RectOwner owner) {
        this.reverse = reverse;
        this.owner = owner;
    }

    // 依次比较 top、left、bottom、right；reverse 时水平方向反序
    @Override
    public final int compare(Object first, Object second) {
        // getClass() on owner acts as a null check, so a null owner throws before any bounds are
        // read.
        owner.getClass();
        Rect firstBounds = rectA;
        ((PositionedItem) first).getBounds(firstBounds);
        owner.getClass();
        Rect secondBounds = rectB;
        ((PositionedItem) second).getBounds(secondBounds);
        int firstEdge = firstBounds.top;
        int secondEdge = secondBounds.top;
        if (firstEdge < secondEdge) {
            return -1;
        } else if (firstEdge > secondEdge) {
            return 1;
        } else {
            firstEdge = firstBounds.left;
            secondEdge = secondBounds.left;
            if (firstEdge < secondEdge) {
                // Example with reverse true: the tops are equal and left is 10 vs 20, so the
                // result is 1 and the item further left sorts after the other.
                return reverse ? 1 : -1;
            } else if (firstEdge > secondEdge) {
                return !reverse ? 1 : -1;
            } else {
                firstEdge = firstBounds.bottom;
                secondEdge = secondBounds.bottom;
                if (firstEdge < secondEdge) {
                    return -1;
                } else if (firstEdge > secondEdge) {
                    return 1;
                } else {
                    firstEdge = firstBounds.right;
                    secondEdge = secondBounds.right;
                    // Only bounds equal on all four edges yield 0; right is compared with the same
                    // reverse flip as left.
                    return firstEdge < secondEdge ? reverse ? 1 : -1 : (firstEdge > secondEdge ? (!reverse ? 1 : -1) : 0);
                }
            }
        }
    }
}
