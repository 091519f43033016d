package Dravoria.zcars.utils;

import Dravoria.zcars.R;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;

/**
 * Each check writes its error to the TextInputLayout found by id, so the id must name a
 * TextInputLayout. None of these methods clears an earlier error, so callers reset it themselves.
 */
public class FieldValidations {

    /**
     * method used to check if the email is valid or not.
     *
     * @param email      email that needs to be validated
     * @param activity   activity to display the error
     * @param editTextId id of the input layout that shows the error
     * @return true if valid else false.
     */
    public static final boolean isValidEmail(CharSequence email,Activity activity,int editTextId) {

         TextInputLayout inputLayout=(TextInputLayout) activity.findViewById(editTextId);

        // TextUtils.isEmpty also accepts null. The email is not trimmed, so surrounding spaces
        // fail the pattern.
        if (!TextUtils.isEmpty(email))
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches())
                return true;
            else {
                inputLayout.setError(activity.getResources().getString(R.string.err_invalid_email));
                return false;
            }
        else {
            inputLayout.setError(activity.getResources().getString(R.string.err_empty_field));
            return false;
        }
    }

    /**
     * Passes when the trimmed length is at least limit. For example, with limit 6, "abc" fails and
     * "abcdef" passes. A validationType that matches none of the resources returns false without
     * setting a new error.
     */
    public static boolean isValidLength(int editTextLayout, Activity activity,  int limit, String validationType) {
        TextInputLayout inptLayout = (TextInputLayout) activity.findViewById(editTextLayout);
        if (inptLayout.getEditText().getText().toString().trim().length() > 0) {
            if (inptLayout.getEditText().getText().toString().trim().length() < limit) {

                if (validationType.equals(activity.getResources().getString(R.string.valPassword)))
                    inptLayout.setError(activity.getResources().getString(R.string.err_password));
                else if (validationType.equals(activity.getResources().getString(R.string.valFullName)))
                    inptLayout.setError(activity.getResources().getString(R.string.err_full_name));
                else if (validationType.equals(activity.getResources().getString(R.string.valPhoneNumbers)))
                    inptLayout.setError(activity.getResources().getString(R.string.err_phone));
                else if (validationType.equals(activity.getResources().getString(R.string.valLoginPassword)))
                    inptLayout.setError(activity.getResources().getString(R.string.err_empty_field));

                return false;
            } else
                return true;
        } else
            inptLayout.setError(activity.getResources().getString(R.string.err_empty_field));

        return false;
    }

    /**
     * method is used to test if the passwords are identical or not
     */
    public static boolean arePasswordsEquals(int editTextId, String password, String confirmPassword, Activity activity) {

        TextInputLayout inputLayout = (TextInputLayout) activity.findViewById(editTextId);

        // Only the confirmation is checked for emptiness. An empty password with a non-empty
        // confirmation reports a mismatch, and neither value is trimmed.
        if (confirmPassword.length() > 0) {
            if (password.equals(confirmPassword))
                return true;
            else {
                inputLayout.setError(activity.getResources().getString(R.string.err_passwords_match));
                return false;
            }

        } else {
            inputLayout.setError(activity.getResources().getString(R.string.err_empty_field));
            return false;
        }
    }

    /**
     * @param editText edit text to be tested if empty or not
     * @return true if EditText is Empty(==0) else false.
     */
    public static boolean isLengthZero(EditText editText) {
        // Text made only of whitespace counts as empty.
        return editText.getText().toString().trim().length() == 0;
    }

    /**
     * This method is used to disable button manually.
     */
    public static void disableButton(Button button) {
        button.setEnabled(false);
    }

    /**
     * This method is used to enable button manually.
     */
    public static void enableButton(Button button) {
        button.setEnabled(true);
    }
}
