/*
 * Collects the card name, card number, expiry month, the etExpiry value and the CVV, and sends
 * them to the payments API together with the telephone number and company id of the stored user.
 * onCreate binds the views, then builds the WebService and a ServiceHelper that holds
 * responseListener. A click on the progress button checks all five fields, dims the form and
 * enqueues the ADD_CARD call. Success restores the form and closes the screen; failure shows the
 * server's message or a generic one.
 */
package Dravoria.zcars.activities.payment;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.base.MasterActivity;
import Dravoria.zcars.models.CardAddRequest;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.Utilities;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jorgecastilloprz.FABProgressCircle;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreditCardDetailActivity extends MasterActivity {

    @BindView(R.id.fabProgressCircle)
    FABProgressCircle fabProgressCircle;
    @BindView(R.id.rootFrame)
    LinearLayout rootFrame;
    @BindView(R.id.etCardNo)
    EditText etCardNo;
    @BindView(R.id.etExpiry)
    EditText etExpiry;
    @BindView(R.id.etExpiryMonth)
    EditText etExpiryMonth;
    @BindView(R.id.etCvv)
    EditText etCvv;
    @BindView(R.id.etCardName)
    EditText etCardName;
    private WebService webService;
    private ServiceHelper serviceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_credit_card_details);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(getString(R.string.add_card));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This screen uses the payments base URL, not the booking one.
        if (webService == null)
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(CreditCardDetailActivity.this, "https://payments-api.example/api/");
        // The helper is built with responseListener, which handles the result of the ADD_CARD
        // call.
        if (serviceHelper == null)
            serviceHelper = new ServiceHelper(CreditCardDetailActivity.this, responseListener);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow in the action bar acts like Back.
                onBackPressed();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.fabProgressCircle)
    public void onViewClicked() {
        // Each of the five fields must be non-empty. If any one is empty, a toast is shown and
        // nothing is sent.
        if (etCardName.getText().toString().equalsIgnoreCase("") || etCardNo.getText().toString().equalsIgnoreCase("") || etExpiryMonth.getText().toString().equalsIgnoreCase("") || etExpiry.getText().toString().equalsIgnoreCase("") || etCvv.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please fill the required fields", Toast.LENGTH_SHORT).show();
        } else {
            rootFrame.setAlpha(0.4f);
            Utilities.hideSoftKeyboard(this);
            // The expiry month and the etExpiry text are parsed with Integer.parseInt. The
            // telephone number and company id come from the element at index 1 of the stored
            // user's content list, so that list needs at least two entries.
            CardAddRequest cardAddRequest = new CardAddRequest(etCardName.getText().toString(), etCardNo.getText().toString(), Integer.parseInt(etExpiryMonth.getText().toString()), Integer.parseInt(etExpiry.getText().toString()), preferenceHelper.getUser().getContent().get(1).getUser().getTelephoneNo(), preferenceHelper.getUser().getContent().get(1).getUser().getCompanyID(), etCvv.getText().toString());
            // Unlike the company account request, this call is made without a user token.
            serviceHelper.enqueueCall(webService.addCard(cardAddRequest), "ADD_CARD", true);
        }
    }

    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String Tag) {
            // The result is not read; the form is restored and the screen closes.
            rootFrame.setAlpha(1f);
            finish();
        }

        @Override
        public void ResponseFailure(Object error, String Tag) {
            try {
                // The error is handled as on the company account screen: the Message of the first
                // array object is shown, any exception falls back to a generic toast, and alpha is
                // restored on both paths.
                JSONArray jsonArray = new JSONArray(error.toString());
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                Toast.makeText(CreditCardDetailActivity.this, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                rootFrame.setAlpha(1f);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(CreditCardDetailActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                rootFrame.setAlpha(1f);
            }

        }
    };

}
