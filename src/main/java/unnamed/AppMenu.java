/*
 * Gives Android's Menu contract its own type without adding any members.
 */
package unnamed;

import android.view.Menu;

public interface AppMenu extends Menu {

}
