/*
 * Declares an empty abstract base class that has only a no-argument constructor.
 */
package unnamed;

public abstract class BaseComponent {
    public BaseComponent() {
    }
}
