/*
 * Shows the user's payment methods and opens the screens that add more. onCreate binds the views,
 * builds the web service and ServiceHelper, and enqueues a GET_CARDS request. onResume enqueues
 * the same request again. The request uses the company ID and telephone number of the second entry
 * in the stored user content. The reply reaches responseListener, which turns the JSON array into
 * rows and hands them to CardsListAdapter on lvCards. Clicks on the add-method, company-account
 * and promo-code views all go through onViewClicked.
 */
package Dravoria.zcars.activities.payment;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.base.MasterActivity;
import Dravoria.zcars.adapter.CardsListAdapter;
import Dravoria.zcars.models.CardListResponse;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.dialogs.PromoCodeDialog;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentActivity extends MasterActivity {

    @BindView(R.id.tvAddPaymentMethod)
    TextView tvAddPaymentMethod;
    @BindView(R.id.tvPromoCode)
    TextView tvPromoCode;

    @BindView(R.id.lvCards)
    ListView lvCards;
    CardsListAdapter cardAdapter;
    ArrayList<CardListResponse> listCardData;
    PromoCodeDialog promoCodeDialog;
    private WebService webService;
    private ServiceHelper serviceHelper;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated layout is
        // styled with it.
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_payment);
        // Binding must follow setContentView because it looks views up in the inflated layout;
        // until then the bound fields are null.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Payment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (webService == null) {
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(this, "https://pay-live.taxi-app.example/api/");
        }
        if (serviceHelper == null) {
            // Passing responseListener here means every call enqueued through this helper reports
            // back to ResponseSuccess or ResponseFailure with its tag.
            serviceHelper = new ServiceHelper(this, responseListener);
        }
        // The user data is read at index 1 of the content list, not index 0, for both the company
        // ID and the telephone number.
        serviceHelper.enqueueCall(webService.getAllCards(preferenceHelper.getUser().getContent().get(1).getUser().getCompanyID(),
                preferenceHelper.getUser().getContent().get(1).getUser().getTelephoneNo()), "GET_CARDS", true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The action-bar home arrow is handled as a plain back press.
                onBackPressed();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tvAddPaymentMethod, R.id.tvCompanyAcc, R.id.tvPromoCode})
    public void onViewClicked(View view) {
        // One handler serves three views, and the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.tvAddPaymentMethod:
                changeActivity(AddPaymentMethodActivity.class);
                break;
            case R.id.tvCompanyAcc:
                changeActivity(AddCompanyAccountActivity.class);
                break;
            case R.id.tvPromoCode:
                FragmentManager fragmentManager = getFragmentManager();
                // The dialog is kept in a field so the anonymous listener can dismiss it. The
                // listener only reacts to btnCancel, and each click on the promo view replaces the
                // field with a new dialog.
                promoCodeDialog = PromoCodeDialog.newInstance(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btnCancel:
                                promoCodeDialog.dismiss();
                                break;
                        }
                    }
                });
                promoCodeDialog.show(fragmentManager, "PromoFragment");
                break;
            default:
                break;
        }
    }

    /**
     * Starts the given screen with a scene-transition bundle built from this activity alone, with
     * no shared elements.
     */
    public <T> void changeActivity(Class<T> activity) {
        Intent intent = new Intent(this, activity);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }

    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String apiName) {
            try {
                // A reply that is not a JSON array, or a card missing any read key, throws into
                // the catch below; the stack trace is printed and lvCards keeps whatever adapter
                // it had.
                JSONArray jarray = new JSONArray(result.toString());
                // A fresh list is built on each reply, so repeated fetches replace the rows
                // instead of appending to them.
                listCardData = new ArrayList<>();
                // Cash and, if added, the company account are listed before the saved cards
                listCardData.add(new CardListResponse(0, "Cash", "Personal", 0, "", ""));
                // The account row uses id -1 to tell it apart from Cash (id 0). For example, with
                // the account added and two cards returned, the list holds four rows: Cash,
                // Account, card, card.
                if(preferenceHelper.getBooleanPrefrence("kPaymentAccount_isAdded"))
                {
                    listCardData.add(new CardListResponse(-1, preferenceHelper.getStringPrefrence("kPaymentAccount_CustomerName"), "Account", 0, "", ""));
                }
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject jObject = jarray.getJSONObject(i);
                    // Each element must carry all six keys; getInt and getString throw when a key
                    // is missing, which drops the whole list.
                    int cardId = jObject.getInt("Id");
                    int customerId = jObject.getInt("StripeCustomerId");
                    String cardNo = jObject.getString("CardLast4Digits");
                    String cardType = jObject.getString("CardType");
                    String stripeSourceToken = jObject.getString("StripeSourceToken");
                    String stripeCustomer = jObject.getString("stripeCustomer");
                    CardListResponse clr = new CardListResponse(cardId, cardNo, cardType, customerId, stripeSourceToken, stripeCustomer);
                    listCardData.add(clr);
                }
                cardAdapter = new CardsListAdapter(PaymentActivity.this, listCardData);
                lvCards.setAdapter(cardAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void ResponseFailure(Object fail, String tag) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Repeating the fetch here refreshes the list whenever the screen returns to the
        // foreground, for example after coming back from the add screens.
        serviceHelper.enqueueCall(webService.getAllCards(preferenceHelper.getUser().getContent().get(1).getUser().getCompanyID(),
                preferenceHelper.getUser().getContent().get(1).getUser().getTelephoneNo()), "GET_CARDS", true);
    }
}
