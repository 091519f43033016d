/*
 * Clears the error of one TextInputLayout once the user edits its field. The layout is looked up
 * by id in the activity on every text change, and the error is cleared only while the watched
 * field has focus.
 */
package Dravoria.zcars.utils;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Clears the error of the field's TextInputLayout as soon as the user types, since
 * FieldValidations never clears one.
 */
public class MyTextWatcher implements TextWatcher {

    private Activity activity;
    private EditText editText;
    /**
     * Resolved through the activity on each change instead of being held as a view.
     */
    private int textInputLayoutId;

    public MyTextWatcher(Activity activity, EditText editText, int textInputLayoutId) {
        this.activity = activity;
        this.editText = editText;
        this.textInputLayoutId = textInputLayoutId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Looked up every time, so the watcher holds only the id and the lookup returns null when
        // no view with this id is found.
        TextInputLayout layout = (TextInputLayout) activity.findViewById(textInputLayoutId);
        // The focus check means text set from code into a field without focus leaves its error
        // visible.
        if (layout != null && editText.hasFocus()) {
            layout.setError(null);
            // Setting the error to null removes the message, and disabling errors also removes the
            // space the message took up.
            layout.setErrorEnabled(false);
        }
    }
}
