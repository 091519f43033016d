/*
 * Fills the navigation drawer with a list of three menu entries, the user's name and profile
 * picture read from BasePreferenceHelper, and the app version fetched from the web service. The
 * menu entries open the payment, trips and account-settings screens. onCreateView binds the views
 * and creates the preference helper that onViewCreated then reads. onViewCreated sets up the list
 * and starts the version request, whose response listener writes into tvAppVersion. The profile
 * picture is decoded again on every resume.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.AccountSettingsActivity;
import Dravoria.zcars.activities.YourTripsActivity;
import Dravoria.zcars.activities.payment.PaymentActivity;
import Dravoria.zcars.adapter.SideMenuAdapter;
import Dravoria.zcars.models.VersionWrapper;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.JsonHelpers;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;
import Dravoria.zcars.utils.views.RoundImageView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SideMenuFragment extends Fragment {
    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.rivProfilePic)
    RoundImageView rivProfilePic;
    @BindView(R.id.lvLeftDrawer)
    ListView lvLeftDrawer;
    /**
     * String resource ids for the menu rows; their order must match the positions in the click
     * switch (0 payment, 1 trips, 2 settings).
     */
    Integer[] menuItems = {R.string.payment, R.string.your_trip, R.string.settings};
    public BasePreferenceHelper preferenceHelper;
    private VersionWrapper modelClass;
    private WebService webService;
    private ServiceHelper serviceHelper;
    SideMenuAdapter sideMenuAdapter;

    public static SideMenuFragment newInstance() {
        return new SideMenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sidemenu, container, false);
        ButterKnife.bind(this, view);
        preferenceHelper = new BasePreferenceHelper(getActivity());
        return view;
    }

    void getAppVersion() {
        // The service and helper are created on the first call and reused on later ones.
        if (webService == null) {
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(getContext(), "https://service.example/api/");
        }
        if (serviceHelper == null) {
            serviceHelper = new ServiceHelper(getActivity(), responseListener);
        }

        // The request carries the stored user token; the result arrives in responseListener rather
        // than being returned here.
        serviceHelper.enqueueCall(webService.getAppVersion(preferenceHelper.getUserToken()), "GET_ALL_VEHICLES", true);
    }

    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object body, String tag) {
            // Only the first content entry is read, e.g. a version of "2.4" is shown as "v2.4"; on
            // failure the label stays unchanged.
            modelClass = (VersionWrapper) JsonHelpers.convertToModelClass(body, VersionWrapper.class);
            tvAppVersion.setText("v" + modelClass.getContent().get(0).getAndroidAppVersion());
        }

        @Override
        public void ResponseFailure(Object body, String tag) {

        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sideMenuAdapter = new SideMenuAdapter(getActivity().getApplicationContext(), menuItems);
        lvLeftDrawer.setAdapter(sideMenuAdapter);
        // Reads the second entry of the stored user's content list, so fewer than two entries
        // throws here.
        tvUsername.setText(preferenceHelper.getUser().getContent().get(1).getUser().getUserName());

        // The profile picture is stored as a Base64 string under user_image; null or empty leaves
        // the view's default image, and bytes that cannot be decoded give a null Bitmap.
        if (preferenceHelper.getStringPrefrence("user_image") != null &&
                !preferenceHelper.getStringPrefrence("user_image").equals("")) {
            byte[] decodedString = Base64.decode(preferenceHelper.getStringPrefrence("user_image"), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            rivProfilePic.setImageBitmap(decodedByte);

        }

        lvLeftDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    //payment
                    case 0:
                        changeActivity(PaymentActivity.class);
                        break;
                    case 1:
                        // Same transition as changeActivity, written out inline.
                        Intent i = new Intent(getActivity(), YourTripsActivity.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.
                                makeSceneTransitionAnimation(getActivity());
                        startActivity(i, options.toBundle());
                        break;
                    case 2:
                        i = new Intent(getActivity(), AccountSettingsActivity.class);
                        options = ActivityOptionsCompat.
                                makeSceneTransitionAnimation(getActivity());
                        startActivity(i, options.toBundle());
                        break;
                    case 3:
                        i = new Intent(getActivity(), AccountSettingsActivity.class);
                        options = ActivityOptionsCompat.
                                makeSceneTransitionAnimation(getActivity());
                        startActivity(i, options.toBundle());
                        break;
                    //settings
                    case 4:
                        changeActivity(AccountSettingsActivity.class);
                        break;
                }
            }
        });
        // Started last, after the views the response will update are bound.
        getAppVersion();
    }

    public <T> void changeActivity(Class<T> activity) {
        Intent i = new Intent(getActivity(), activity);
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(getActivity());
        startActivity(i, options.toBundle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is updated while the image view is not bound.
        if (rivProfilePic == null) {

        } else {
            // Re-reads the preference on every resume, so an image stored while another screen was
            // in front shows when the drawer returns.
            if (preferenceHelper.getStringPrefrence("user_image") == null ||
                    preferenceHelper.getStringPrefrence("user_image").equals("")) {
                return;
            } else {
                byte[] decodedString = Base64.decode(preferenceHelper.getStringPrefrence("user_image"), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                rivProfilePic.setImageBitmap(decodedByte);

            }
        }
    }
}
