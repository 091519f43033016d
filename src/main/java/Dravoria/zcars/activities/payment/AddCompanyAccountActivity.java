/*
 * Collects a username and password for a company account, sends them with the stored user token to
 * the booking API, and on success caches the returned account details in preferences and closes
 * the screen. onCreate binds the views and builds the WebService and a ServiceHelper that holds
 * responseListener. The click handler enqueues the call through that helper, and the result
 * arrives in ResponseSuccess or ResponseFailure. The root layout is dimmed to 0.4 alpha while a
 * request is pending, and each callback sets it back to 1.
 */
package Dravoria.zcars.activities.payment;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.base.MasterActivity;
import Dravoria.zcars.models.addaccount.AccountAddRequest;
import Dravoria.zcars.models.addaccount.AddAccountResponse;
import Dravoria.zcars.utils.JsonHelpers;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.Utilities;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddCompanyAccountActivity extends MasterActivity {

    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.rootFrame)
    LinearLayout rootFrame;
    /**
     * Both fields are created in onCreate; the null checks there keep any value already set.
     */
    private WebService webService;
    private ServiceHelper serviceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views that
        // setContentView inflates.
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_company_account);
        // Binding must come after setContentView because the fields are looked up in the inflated
        // layout, and etPassword is used on the next lines.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(getString(R.string.company_acc));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Masks the typed characters of the password.
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        if (webService == null)
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(this, "https://booking-api.example/api/");
        // The helper is built with responseListener, whose callbacks handle the request made in
        // onViewClicked.
        if (serviceHelper == null)
            serviceHelper = new ServiceHelper(this, responseListener);

    }

    @OnClick(R.id.fabProgressCircle)
    public void onViewClicked() {
        // A field counts as empty only when its text is exactly the empty string. If either field
        // is empty, a toast is shown and no request is sent.
        if (etUsername.getText().toString().equalsIgnoreCase("") || etPassword.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please fill the required fields", Toast.LENGTH_SHORT).show();
        } else {
            // Dims the form while the request is pending; both callbacks restore alpha 1.
            rootFrame.setAlpha(0.4f);
            Utilities.hideSoftKeyboard(this);
            AccountAddRequest accountAddRequest = new AccountAddRequest(etUsername.getText().toString(), etPassword.getText().toString());
            // The user token from preferences is sent along with the request, and ServiceHelper
            // receives the tag ADD_COMPANY_ACCOUNT and the flag true.
            serviceHelper.enqueueCall(webService.addCompanyAccount(accountAddRequest, preferenceHelper.getUserToken()), "ADD_COMPANY_ACCOUNT", true);
        }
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

    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String Tag) {
            rootFrame.setAlpha(1f);
            // Converts the raw result into AddAccountResponse; its content supplies each value
            // cached below.
            AddAccountResponse addAccountResponse = (AddAccountResponse) JsonHelpers.convertToModelClass(result, AddAccountResponse.class);
            // Marks that a payment account exists, then stores each field of the returned content
            // under its own kPaymentAccount_ key, with the user id as an int and the customer id
            // as a long.
            preferenceHelper.setBooleanPrefrence("kPaymentAccount_isAdded", true);
            preferenceHelper.setIntegerPrefrence("kPaymentAccount_UserId", addAccountResponse.getContent().getUserId());
            preferenceHelper.setStringPrefrence("kPaymentAccount_UserName", addAccountResponse.getContent().getUserName());
            preferenceHelper.setStringPrefrence("kPaymentAccount_UserEmail", addAccountResponse.getContent().getUserEmail());
            preferenceHelper.setStringPrefrence("kPaymentAccount_UserPhone", addAccountResponse.getContent().getUserPhone());
            preferenceHelper.setLongPrefrence("kPaymentAccount_CustomerId", addAccountResponse.getContent().getCustomerId());
            preferenceHelper.setStringPrefrence("kPaymentAccount_CustomerName", addAccountResponse.getContent().getCustomerName());
            preferenceHelper.setStringPrefrence("kPaymentAccount_CustomerPhone", addAccountResponse.getContent().getCustomerPhone());
            Toast.makeText(AddCompanyAccountActivity.this, "Company Account Added", Toast.LENGTH_SHORT).show();
            // The screen closes only after all preferences are written.
            finish();
        }

        @Override
        public void ResponseFailure(Object error, String Tag) {
            try {
                // The error text is parsed as a JSON array, and the Message field of its first
                // object is shown.
                JSONArray jsonArray = new JSONArray(error.toString());
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                Toast.makeText(AddCompanyAccountActivity.this, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                rootFrame.setAlpha(1f);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(AddCompanyAccountActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                rootFrame.setAlpha(1f);
            }
        }
    };
}
