// Stand-in for AppCompat's ActionMenuPresenter: only the fields this app reads.
package androidx.appcompat.widget;

import unnamed.MenuBuilder;
import unnamed.MenuPresenter;

public class ActionMenuPresenter {
    /** Told when a menu closes or a submenu opens. */
    public MenuPresenter callback;
    /** The menu this presenter shows. */
    public MenuBuilder menu;
    /** The item id of the submenu that is open. */
    public int openSubMenuId;
}
