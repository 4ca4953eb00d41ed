package unnamed;

/** Hears a menu closing and a sub-menu opening; true when it handled the sub-menu. */
public interface MenuPresenter {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
