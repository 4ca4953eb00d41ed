package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/** The callbacks of an action mode, from its menu to its end. */
public interface MenuHandler {
    boolean onCreateActionMode(ActionContext actionContext, Menu menu);

    boolean onActionItemClicked(ActionContext actionContext, MenuItem menuItem);

    boolean onPrepareActionMode(ActionContext actionContext, Menu menu);

    void onDestroyActionMode(ActionContext actionContext);
}
