/*
 * A two-argument Kotlin lambda that stores each element it receives into a shared array at a
 * shared index. The first argument is only null-checked.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ElementCollector extends Lambda implements Function2 {
    final Element[] elements;
    final IndexHolder index;

    public ElementCollector(Element[] elements, IndexHolder index) {
        super(2);
        this.elements = elements;
        this.index = index;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Casts both untyped arguments, so arguments of the wrong type throw ClassCastException,
        // then returns the unit marker.
        invoke((UnitValue) first, (Element) second);
        return UnitValue.UNIT;
    }

    public final void invoke(UnitValue unitValue, Element element) {
        NullChecks.checkParameter(unitValue, "<anonymous parameter 0>");
        NullChecks.checkParameter(element, "element");
        // The post-increment writes at the current index and then advances it, so successive calls
        // fill slots 0, 1 and 2; the array must be large enough for every call.
        this.elements[this.index.value++] = element;
    }
}
