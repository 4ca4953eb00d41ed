package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/** The callbacks of an action mode, from its menu to its end. */
public interface MenuHandler {
    boolean onCreateOptionsMenu(ActionContext actionContext, Menu menu);

    boolean onOptionsItemSelected(ActionContext actionContext, MenuItem menuItem);

    boolean onPrepareOptionsMenu(ActionContext actionContext, Menu menu);

    void onDestroyActionMode(ActionContext actionContext);
}
