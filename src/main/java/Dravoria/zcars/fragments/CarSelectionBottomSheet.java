/*
 * Shows the vehicle types a rider can book, fetches the type list and then one fare quote covering
 * all types, and lets the rider pick a type, apply a promo code and confirm. Every network call is
 * queued through serviceHelper and returns to responseListener, which routes it by its tag string:
 * "GET_ALL_VEHICLES" feeds setupCarsListing, "VALIDATE_PROMO" stores the promo and asks for fares
 * again, and "CALCULATE_CAR_FARE" writes prices into carCollections and rebuilds the list.
 * carCollections, previousSelecteditem and validatePromoResponse are shared by the list, the
 * confirm button and the fare request. The host must call setCoordinates, setIsRideLater and
 * isDestinationLater before the view is created, because onViewCreated and the fare request read
 * those fields.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.payment.PaymentActivity;
import Dravoria.zcars.models.CarFareWithTypesRequest;
import Dravoria.zcars.models.CarFareWithTypesResponse;
import Dravoria.zcars.models.VehicleItemEnt;
import Dravoria.zcars.models.VehicleModel;
import Dravoria.zcars.models.promo.ValidatePromoBody;
import Dravoria.zcars.models.promo.ValidatePromoResponse;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.Utilities;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.adapters.RecyclerViewAdapter;
import Dravoria.zcars.utils.interfaces.CarSelectionItemSelectListener;
import Dravoria.zcars.utils.interfaces.RecyclerItemClickedListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;
import Dravoria.zcars.utils.viewbinders.CarItemBinder;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.florent37.expectanim.ExpectAnim;

import java.util.ArrayList;

/**
 * Child sheets (schedule picker, vehicle detail) are shown inside con_child on the child fragment
 * manager, so onbackPressed can close them before the host handles back.
 */
public class CarSelectionBottomSheet extends Fragment {
    @BindView(R.id.rv_cars)
    RecyclerView rvCars;
    @BindView(R.id.con_child)
    FrameLayout conChild;
    @BindView(R.id.tvCarHeading)
    TextView tvCarHeading;
    @BindView(R.id.tvCarSubHeading)
    TextView tvCarSubHeading;
    @BindView(R.id.tvSeats)
    TextView tvSeats;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_schedule)
    ImageView btnSchedule;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.rootPrell)
    RelativeLayout rootPrell;
    @BindView(R.id.btn_payment)
    LinearLayout btnPayment;
    @BindView(R.id.card_img)
    ImageView card_img;
    @BindView(R.id.card_type)
    TextView card_type;
    @BindView(R.id.card_number)
    TextView card_number;

    /**
     * Created only when null, so the same instance is reused if the view is destroyed and built
     * again.
     */
    private WebService webService;
    private ServiceHelper serviceHelper;

    /**
     * Given by the host through setListener; while it is null the confirm button stores nothing
     * and reports nothing.
     */
    private CarSelectionItemSelectListener listener;
    private RecyclerViewAdapter<VehicleItemEnt> madapter;
    public BasePreferenceHelper preferenceHelper;

    /**
     * Filled by setupCarsListing in the same order as the adapter, so an adapter position is also
     * an index here; fare responses update these same objects in place.
     */
    private ArrayList<VehicleItemEnt> carCollections;

    /**
     * Holds the counts value of the latest fare request and is put back to 0 once that response
     * has been applied.
     */
    private int carsCount = 0;
    private boolean isRideLater = false;

    private String rideDate = "", rideTime = "", rideDateTime = "";

    Unbinder unbinder;

    ProgressDialog progressDialog;

    /**
     * Sent in every fare request as text built by string concatenation, e.g. 51.5 becomes "51.5".
     */
    double pickLat, pickLong;
    String pickPostal;
    double dropLat, dropLong;
    String dropPostal;
    /**
     * When true no fare is requested, and the list is built straight from the vehicle types with
     * the flag passed to CarItemBinder.
     */
    boolean isDestLater = false;
    @BindView(R.id.promo_code_value_tv)
    TextView promoCodeValue;
    @BindView(R.id.promo_code_success_iv)
    ImageView promoCodeSuccessImageView;

    /**
     * Non-null only after the server accepts a code; an invalid code sets it back to null, so it
     * decides whether a discount goes into fare requests and into the confirm preferences.
     */
    ValidatePromoResponse validatePromoResponse;


    /**
     * Fragments need a public no-argument constructor so the framework can create them again.
     */
    public CarSelectionBottomSheet() {

    }

    /**
     * Passes no arguments bundle, so everything given through the setters lives only in fields.
     */
    public static CarSelectionBottomSheet newInstance() {
        CarSelectionBottomSheet fragment = new CarSelectionBottomSheet();
        return fragment;
    }

    private ExpectAnim expectAnimMove;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_car_selection, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (webService == null) {
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(getContext(),
                    "https://rides-api.example/api/");
        }
        if (serviceHelper == null) {
            // Every call queued through this helper reports back to responseListener with the tag
            // it was queued under.
            serviceHelper = new ServiceHelper(getActivity(), responseListener);
        }

        preferenceHelper = new BasePreferenceHelper(getActivity());
        progressDialog = new ProgressDialog(getContext());

        imgIcon.setVisibility(View.VISIBLE);

        serviceHelper.enqueueCall(
                webService.getAllVehicles(preferenceHelper.getUserToken()),
                "GET_ALL_VEHICLES", false);
        Utilities.hideSoftKeyboards(getActivity());
        Utilities.hideSoftKeyboard(getActivity());
        // The loader is dismissed by a fare response, by the no-destination branch of
        // setupCarsListing, or by ResponseFailure.
        showLoader();

        // The label is set here so it is correct before the list arrives; setupCarsListing sets it
        // again once vehicles exist.
        if (isRideLater) {
            btnConfirm.setText("Schedule \n" + rideDate + " at " + rideTime);
        } else {
            btnConfirm.setText("Confirm");
        }
        setCardData();
    }

    /**
     * Filters out inactive types, preselects the first one and either asks for fares or, without a
     * destination, shows the list right away.
     */
    private void setupCarsListing(VehicleModel response) {

        try {

            carCollections = new ArrayList<>();
            // Drop inactive vehicle types
            for (int i = 0; i < response.getContent().size(); i++) {
                // Removing shifts the next item into index i, so i is stepped back to check it
                // too; e.g. with [inactive A, inactive B, C] both A and B are removed at index 0
                // and C stays. The list inside the response is changed in place.
                if (!response.getContent().get(i).getIsActive()) {
                    response.getContent().remove(i);
                    i--;
                }
            }
            if (response.getContent().size() > 0) {
                // Position 0 is preselected because previousSelecteditem starts at 0 and confirm
                // reads that index.
                response.getContent().get(0).setSelected(true);
                // Shows the seat range from one up, e.g. four seats give "1-4".
                tvSeats.setText("1-" + response.getContent().get(0).getNumberOfSeats());

                if (isRideLater) {
                    btnConfirm.setText("Schedule \n" + rideDate + " at " + rideTime);
                } else {
                    btnConfirm.setText("Confirm");
                }
                btnConfirm.setEnabled(true);
                tvCarHeading.setText(response.getContent().get(0).getName());
                tvCarSubHeading.setText(response.getContent().get(0).getDescription());
            }
            carCollections.addAll(response.getContent());

            if (!isDestLater) {
                if (carCollections.size() > 0) {
                    // counts 0 and the full size make calculateCarFare send one request; its
                    // response is matched to each type by ID, so every type gets its price at
                    // once.
                    calculateCarFare(carCollections.get(0).getNumberOfSeats(), carCollections.get(0).getID(), 0, carCollections.size());
                }
            } else {
                progressDialog.dismiss();
                madapter = new RecyclerViewAdapter<>(carCollections, new CarItemBinder(itemClickedListener, getContext(), isDestLater), getContext());
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

                rvCars.setLayoutManager(mLayoutManager);
                rvCars.setItemAnimator(new DefaultItemAnimator());

                rvCars.setAdapter(madapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views must not be touched, which is why both response
        // callbacks return early when getView() is null.
        unbinder.unbind();
    }

    public void setListener(CarSelectionItemSelectListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.promo_code_iv, R.id.card_img, R.id.btn_confirm, R.id.btn_schedule, R.id.btn_promo_code, R.id.btn_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (listener != null) {
                    // The stored values come from the item at previousSelecteditem, so they
                    // reflect the most recent fare response applied to that type.
                    preferenceHelper.setStringPrefrence("total_distance", "" + carCollections.get(previousSelecteditem).getDistance());
                    preferenceHelper.setStringPrefrence("total_fare", "" + carCollections.get(previousSelecteditem).getCost());
                    preferenceHelper.setStringPrefrence("car_type", "" + carCollections.get(previousSelecteditem).getName());
                    preferenceHelper.setStringPrefrence("car_type_id", "" + carCollections.get(previousSelecteditem).getID());
                    preferenceHelper.setStringPrefrence("journey_cost", "" + carCollections.get(previousSelecteditem).getJourneyCost());

                    // Promo fields are written only for an accepted code; each missing percent or
                    // amount is stored as 0.0f, and KEY_IS_PROMO tells readers whether the other
                    // keys are current.
                    if (validatePromoResponse != null) {
                        preferenceHelper.setBooleanPrefrence("KEY_IS_PROMO", true);

                        if (validatePromoResponse.getContent().getDiscount().getPercentOff() != null)
                            preferenceHelper.setFloatPrefrence("KEY_PROMO_DISCOUNT_PERCENT", validatePromoResponse.getContent().getDiscount().getPercentOff());
                        else
                            preferenceHelper.setFloatPrefrence("KEY_PROMO_DISCOUNT_PERCENT", 0.0f);

                        if (validatePromoResponse.getContent().getDiscount().getAmountOff() != null)
                            preferenceHelper.setFloatPrefrence("KEY_PROMO_DISCOUNT_AMOUNT", validatePromoResponse.getContent().getDiscount().getAmountOff());
                        else
                            preferenceHelper.setFloatPrefrence("KEY_PROMO_DISCOUNT_AMOUNT", 0.0f);

                        preferenceHelper.setStringPrefrence("KEY_PROMO_TRACKING_ID", validatePromoResponse.getContent().getTracking_id());
                        preferenceHelper.setStringPrefrence("KEY_PROMO_CODE", validatePromoResponse.getContent().getCode());
                    } else
                        preferenceHelper.setBooleanPrefrence("KEY_IS_PROMO", false);

                    // A null journey cost is passed on as 0.0.
                    listener.onConfirm(carCollections.get(previousSelecteditem).getID(),
                            carCollections.get(previousSelecteditem).getName(),
                            carCollections.get(previousSelecteditem).getCost(),
                            carCollections.get(previousSelecteditem).getDistance(),
                            carCollections.get(previousSelecteditem).getJourneyCost() == null ? 0.0 : carCollections.get(previousSelecteditem).getJourneyCost().doubleValue());
                }
                break;
            // The picker is added to the back stack so back or a child callback can remove it.
            case R.id.btn_schedule:
                FragmentTransaction scheduleTransaction = getChildFragmentManager().beginTransaction();
                scheduleTransaction.replace(R.id.con_child, new ScheduledPickerBottomSheet());
                scheduleTransaction.addToBackStack("ScheduledPickerBottomSheet");
                scheduleTransaction.commit();
                break;
            // The card image and the payment row both open the payment screen; onResume refreshes
            // the card display when the rider returns.
            case R.id.card_img:
            case R.id.btn_payment:
                startActivity(new Intent(getActivity(), PaymentActivity.class),
                        ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity()).toBundle()
                );
                break;
            case R.id.promo_code_iv:
            case R.id.btn_promo_code:
                // Last case in the switch, so no break is needed.
                showPromoPopup();
        }
    }

    /**
     * Asks for a promo code in a dialog that can't be dismissed by tapping outside; OK sends the
     * code only when it isn't empty, so an empty entry does nothing.
     */
    private void showPromoPopup() {
        LayoutInflater li = LayoutInflater.from(getContext());
        View promptsView = li.inflate(R.layout.dialog_promo, null);

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getContext());

        alertDialogBuilder.setView(promptsView);

        final TextInputLayout userInput = (TextInputLayout) promptsView
                .findViewById(R.id.ilPromo);

        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String code = userInput.getEditText().getText().toString();
                                if (code != null && !code.equalsIgnoreCase(""))
                                    callPromoAPI(code);
                            }
                        })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }


    /**
     * The result comes back to responseListener under the "VALIDATE_PROMO" tag; an error while
     * building the call is only printed.
     */
    private void callPromoAPI(String promocode) {
        try {
            serviceHelper.enqueueCall(
                    webService.validatePromoCode(new ValidatePromoBody(promocode), preferenceHelper.getUserToken()),
                    "VALIDATE_PROMO", true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String tag) {
            // An answer that arrives after the view is gone has nothing left to show.
            if (getView() == null) return;
            if (tag.equals("VALIDATE_PROMO")) {
                ValidatePromoResponse response = (ValidatePromoResponse) result;
                if (response != null) {
                    // A valid code is kept and fares are requested again so that calculateCarFare
                    // can add its discount.
                    if (response.getContent().isValid()) {
                        validatePromoResponse = response;

                        if (!isDestLater) {
                            if (carCollections.size() > 0) {
                                calculateCarFare(carCollections.get(0).getNumberOfSeats(), carCollections.get(0).getID(), 0, carCollections.size());
                            }
                        }

                        promoCodeSuccessImageView.setVisibility(View.VISIBLE);
                        promoCodeValue.setText(validatePromoResponse.getContent().getCode());
                    } else {
                        promoCodeSuccessImageView.setVisibility(View.INVISIBLE);
                        promoCodeValue.setText("Get Promo Discount");
                        Utilities.showCustomDialog(getContext(), response.getContent().getReason());
                        // An invalid code clears the stored promo, and the fares are requested
                        // again without a discount when a destination is known.
                        validatePromoResponse = null;
                        if (!isDestLater && carCollections.size() > 0) {
                            calculateCarFare(carCollections.get(0).getNumberOfSeats(), carCollections.get(0).getID(), 0, carCollections.size());
                        }

                    }
                }
            }
            // A promo reply matches none of the tags below, so it stops at the branch above.
            if (tag.equals("GET_ALL_VEHICLES")) {
                setupCarsListing((VehicleModel) result);
            } else if (tag.equals("CALCULATE_CAR_FARE")) {
                if (carsCount == 0) {
                    carsCount = 1;
                }

                // Each type in carCollections takes fare, distance and journey cost from the
                // response entry with the same vehicle type ID; types the response leaves out keep
                // their previous values.
                CarFareWithTypesResponse response = (CarFareWithTypesResponse) result;

                for (int i = 0; i < carCollections.size(); i++) {
                    for (int j = 0; j < response.getContent().size(); j++) {
                        if (carCollections.get(i).getID() == response.getContent().get(j).getVehicleTypeId()) {
                            carCollections.get(i).setCost(response.getContent().get(j).getFare());
                            carCollections.get(i).setDistance(response.getContent().get(j).getDistance());
                            carCollections.get(i).setJourneyCost(response.getContent().get(j).getJourneyCost());
                        }
                    }
                }

                carsCount = 0;
                progressDialog.dismiss();
                // The adapter is rebuilt from the same objects, so the selected flag kept on each
                // item keeps the rider's choice after a re-quote.
                madapter = new RecyclerViewAdapter<>(carCollections,
                        new CarItemBinder(itemClickedListener, getContext(), isDestLater), getContext());
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

                rvCars.setLayoutManager(mLayoutManager);
                rvCars.setItemAnimator(new DefaultItemAnimator());
                rvCars.setAdapter(madapter);
            }
        }

        @Override
        public void ResponseFailure(Object error, String tag) {
            // Every failure, whatever its tag, closes the loader and shows the same message.
            if (getView() == null) return;
            progressDialog.dismiss();

            Utilities.showCustomDialog(getContext(), "Server error please contact support");
        }
    };

    /**
     * Index of the highlighted vehicle; it starts at 0 to match the preselection in
     * setupCarsListing.
     */
    int previousSelecteditem = 0;
    private RecyclerItemClickedListener itemClickedListener = new RecyclerItemClickedListener() {
        @Override
        public void onItemSelect(Object item, int posotion) {
            try {
                VehicleItemEnt carItem = (VehicleItemEnt) item;
                btnConfirm.setEnabled(true);

                // Clears the old highlight and sets the new one, redrawing just those two rows;
                // e.g. tapping row 2 after row 0 redraws rows 0 and 2 and stores 2.
                carCollections.get(previousSelecteditem).setSelected(false);
                madapter.notifyItemChanged(previousSelecteditem);

                carItem.setSelected(true);
                madapter.notifyItemChanged(posotion);

                previousSelecteditem = posotion;

                if (isRideLater) {
                    btnConfirm.setText("Schedule " + carItem.getName() + " \n" + rideDate + " at " + rideTime);
                } else {
                    // After a tap the label names the type, e.g. "Request " plus its name, in
                    // place of the initial "Confirm".
                    btnConfirm.setText("Request " + carItem.getName());
                }
                tvSeats.setText("1-" + carItem.getNumberOfSeats());
                imgIcon.setVisibility(View.VISIBLE);
                tvCarHeading.setText(carItem.getName());
                tvCarSubHeading.setText(carItem.getDescription());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onSelectItemOpen(Object item, int position) {

            // Shows the tapped type's details in con_child under the same back-stack name as the
            // schedule picker, with childComfirmClicked as its listener.
            FragmentTransaction scheduleTransaction = getChildFragmentManager().beginTransaction();

            CarItemDetailBottomSheet detailBottomSheet = new CarItemDetailBottomSheet();
            detailBottomSheet.setListener(childComfirmClicked);
            detailBottomSheet.setDetailItem((VehicleItemEnt) item);

            scheduleTransaction.replace(R.id.con_child, detailBottomSheet);
            scheduleTransaction.addToBackStack("ScheduledPickerBottomSheet");
            scheduleTransaction.commit();
        }
    };
    /**
     * Both callbacks close the top child sheet without reading the values they get.
     */
    private ChildComfirmClicked childComfirmClicked = new ChildComfirmClicked() {
        @Override
        public void onChildTimeConfirm(String datetime, String selectedTime) {
            getChildFragmentManager().popBackStack();
        }

        @Override
        public void onChildDone() {
            getChildFragmentManager().popBackStack();
        }
    };


    /**
     * Callbacks a child sheet uses to tell this fragment it is done so the fragment can pop it.
     */
    public interface ChildComfirmClicked {
        void onChildTimeConfirm(String datetime, String selectedTime);

        void onChildDone();
    }

    /**
     * Returns true when a child sheet was closed, so the caller should not handle back itself;
     * false when none is open.
     */
    public boolean onbackPressed() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }

        return false;
    }

    /**
     * Asks for fares for all types in one request, with any accepted promo as either a percentage
     * or a fixed amount, never both.
     */
    private void calculateCarFare(int noOfSeats,
                                  int vehicleTypeId,
                                  int counts,
                                  int lenght) {
        try {
            float promoPercentage = 0.0f, promoAmount = 0.0f;

            if (validatePromoResponse != null && validatePromoResponse.getContent().isValid()) {
                // A type of "PERCENT" or "1" sends the percentage, any other type the amount; e.g.
                // "PERCENT" with 10 sends 10 and 0.0f. A null value being unboxed here throws,
                // which the catch below reports as a failure.
                if (validatePromoResponse.getContent().getDiscount().getType().equalsIgnoreCase("PERCENT") || validatePromoResponse.getContent().getDiscount().getType().equalsIgnoreCase("1")) {
                    promoPercentage = validatePromoResponse.getContent().getDiscount().getPercentOff();
                } else {
                    promoAmount = validatePromoResponse.getContent().getDiscount().getAmountOff();
                }
            }
            // The callers pass 0 and the list size, which makes this true and sends the request;
            // the other branch only shows the list without asking for fares.
            if (counts <= lenght) {
                serviceHelper.enqueueCall(
                        webService.calculateFare(
                                new CarFareWithTypesRequest(
                                        preferenceHelper.getUser().getContent().get(1).getUser().getTelephoneNo(),
                                        pickLat + "", pickLong + "", pickPostal, dropLat + "", dropLong + "", dropPostal, promoAmount, promoPercentage),
                                preferenceHelper.getUserToken()),
                        "CALCULATE_CAR_FARE", false);
                carsCount = counts;
            } else {
                carsCount = 0;
                progressDialog.dismiss();
                madapter = new RecyclerViewAdapter<>(carCollections,
                        new CarItemBinder(itemClickedListener, getContext(), isDestLater), getContext());
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

                rvCars.setLayoutManager(mLayoutManager);
                rvCars.setItemAnimator(new DefaultItemAnimator());
                rvCars.setAdapter(madapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The request could not be built: ends the loader with the failure message.
            responseListener.ResponseFailure(ex.getMessage(), "CALCULATE_CAR_FARE");
        }
    }

    private void showLoader() {

        // The loader can't be cancelled by back or by tapping outside, so it stays until one of
        // the dismiss paths runs.
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

    }

    /**
     * Must be called before the view is created; isRideLater also switches the confirm label to
     * the schedule form with date and time.
     */
    public void setIsRideLater(boolean isRideLater, String rideDate, String rideTime, String rideDateTime) {
        this.isRideLater = isRideLater;
        this.rideDate = rideDate;
        this.rideTime = rideTime;
        this.rideDateTime = rideDateTime;
    }

    /**
     * These values are sent again on every later fare request, including the one made after a
     * promo is accepted.
     */
    public void setCoordinates(double pickLat, double pickLong, String pickPostal, double dropLat, double dropLong, String dropPostal) {

        this.pickLat = pickLat;
        this.pickLong = pickLong;
        this.pickPostal = pickPostal;
        this.dropLat = dropLat;
        this.dropLong = dropLong;
        this.dropPostal = dropPostal;
    }

    /**
     * Must be called before the vehicle list arrives, since setupCarsListing reads it to decide
     * whether to ask for fares.
     */
    public void isDestinationLater(boolean isDestinationLater) {
        isDestLater = isDestinationLater;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again after returning from the payment screen so the card row shows the method
        // chosen there.
        setCardData();
    }

    /**
     * "Personal" and "Account" show the stored number as it is; any other type is masked, e.g.
     * "4242" shows as "**** 4242". Types without their own icon get the generic one.
     */
    private void setCardData() {
        if (preferenceHelper.getStringPrefrence("card_number") != null
                &&
                !preferenceHelper.getStringPrefrence("card_number").equals("")) {

            if (preferenceHelper.getStringPrefrence("card_type").equals("Personal") ||
                    preferenceHelper.getStringPrefrence("card_type").equals("Account")) {
                card_number.setText(preferenceHelper.getStringPrefrence("card_number"));

            } else
                card_number.setText("**** " + preferenceHelper.getStringPrefrence("card_number"));

            card_type.setText(preferenceHelper.getStringPrefrence("card_type"));

            if (preferenceHelper.getStringPrefrence("card_type").equals("Personal")) {
                card_img.setBackgroundResource(R.drawable.ic_cash);
            } else if (preferenceHelper.getStringPrefrence("card_type").equals("Visa")) {
                card_img.setBackgroundResource(R.drawable.ic_visa);
            } else if (preferenceHelper.getStringPrefrence("card_type").equals("MasterCard")) {
                card_img.setBackgroundResource(R.drawable.ic_mastercard);
            } else if (preferenceHelper.getStringPrefrence("card_type").equals("American Express")) {
                card_img.setBackgroundResource(R.drawable.ic_amex);
            } else {
                card_img.setBackgroundResource(R.drawable.ic_other_payments);
            }
        } else {
            // With no stored card the row shows cash, and these defaults are written back so later
            // reads find "Personal" and card id 0.
            card_type.setText("Personal");
            card_number.setText("Cash");
            card_img.setBackgroundResource(R.drawable.ic_cash);

            preferenceHelper.setStringPrefrence("card_number", "");
            preferenceHelper.setIntegerPrefrence("card_id", 0);
            preferenceHelper.setStringPrefrence("card_type", "Personal");
        }
    }
}
