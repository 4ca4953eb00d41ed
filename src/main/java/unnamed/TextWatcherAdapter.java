/*
 * Implements all three TextWatcher callbacks with empty bodies, so typing into the input it is
 * installed on triggers nothing; it only keeps the input it was made for.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** The text watcher installed on an input. */
public final class TextWatcherAdapter implements TextWatcher {
    public final EditText input;

    public TextWatcherAdapter(EditText input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
