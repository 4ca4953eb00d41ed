package unnamed;

import android.view.MenuItem;

/** A sub-menu: opened from an item of its parent menu. */
public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parent;
    public final MenuItem item;

    public SubMenuBuilder(MenuBuilder parent, MenuItem item) {
        this.parent = parent;
        this.item = item;
    }

    public MenuItem getItem() {
        return item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        // Delegates upward, so nested sub-menus all report the top-level menu.
        return parent.getRootMenu();
    }
}
