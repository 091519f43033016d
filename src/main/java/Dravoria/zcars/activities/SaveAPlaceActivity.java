/*
 * Lets the user name an address and store it as a saved place. onCreate reads the address,
 * coordinates and type from the launching intent and shows the address. Unless the type is
 * "Others", it also fills in the name with the type. Pressing save checks the name and then the
 * address; on success it writes one SavedPlacesModel through the DatabaseHandler opened in
 * onCreate and closes the screen. The name field hides the keyboard when it loses focus.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.models.SavedPlacesModel;
import Dravoria.zcars.utils.DatabaseHandler;
import Dravoria.zcars.utils.Utilities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class SaveAPlaceActivity extends AppCompatActivity {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etAddress)
    TextView etAddress;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.btnSaveAddress)
    Button btnSaveAddress;
    /**
     * These four are overwritten in onCreate by the intent extras, so the empty defaults only hold
     * until then.
     */
    String locAddress = "";
    String latitude = "";
    String longitude = "";
    String type = "";
    DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, because views inflated
        // afterwards take their styling from it.
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_a_place);
        // Binding has to follow setContentView, since the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Save a place");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        locAddress = getIntent().getStringExtra("LocationAddress");
        latitude = getIntent().getStringExtra("Latitude");
        longitude = getIntent().getStringExtra("Longitude");
        type = getIntent().getStringExtra("Type");
        tvName.setText("Name");
        tvAddress.setText("Address");
        btnSaveAddress.setText("Save");
        etAddress.setText(locAddress);
        etName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // For example, type "Home" puts "Home" in the name field, while "Others" leaves the field
        // blank for the user to fill in.
        if (!type.equals("Others")) {
            etName.setText(type);
        }
        db = new DatabaseHandler(this);
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(view);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar up arrow is handled as a back press, so it returns to whatever screen
            // opened this one.
            case android.R.id.home:
                onBackPressed();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btnSaveAddress)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSaveAddress:
                // The name is checked before the address, so when both are empty only the name
                // message is shown and nothing is saved.
                if (Utilities.isEmptyOrNull(etName.getText().toString())) {
                    Utilities.showCustomDialog(this, "Please enter a valid name");
                } else if (Utilities.isEmptyOrNull(etAddress.getText().toString())) {
                    Utilities.showCustomDialog(this, "Please enter a valid address");
                } else {
                    // Latitude and longitude are stored as the strings received from the intent.
                    // The type is saved as received even if the user edited the name.
                    db.addPlace(new SavedPlacesModel(etName.getText().toString(), etAddress.getText().toString(), latitude, longitude, type));
                    // Closing returns to the calling screen without setting a result.
                    finish();
                }
                break;
        }
    }

    public <T> void changeActivity(Class<T> target) {
        Intent intent = new Intent(this, target);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard using the window token of the view that lost focus; flag 0 requests
        // no special hide conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
