/*
 * Runs the on-trip screen for an active ride. onCreate reads the trip, driver and vehicle details
 * from the launching Intent, fills the driver, car, time and payment views, and then listens on
 * the Firebase Jobs node for this job's status. The Contact, Emergency and Cancel views each put a
 * new bottom sheet into the placeFragment container, expand the sheet behavior and show the blur
 * overlay; bottomSheetOkClicked, bottomSheetResendClicked and Back hide it again. The job
 * reference and its listener are shared by addEventListener, finishJob, cancelJob and onDestroy.
 * finishJob and cancelJob detach the listener, clear the active-job preferences and open
 * DashboardActivity, and a Canceled status does the same through a dialog.
 */
package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.BaseActivity;
import Dravoria.zcars.fragments.ContactFragmentBottomSheet;
import Dravoria.zcars.fragments.EmergencyFragmentBottomSheet;
import Dravoria.zcars.fragments.TripCancelFragmentBottomSheet;
import Dravoria.zcars.interfaces.InterfaceBottomSheet;
import Dravoria.zcars.models.JobCreateModel;
import Dravoria.zcars.utils.JsonHelpers;
import Dravoria.zcars.utils.Utilities;
import Dravoria.zcars.utils.views.RoundImageView;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.transition.Slide;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class OnTripActivity extends BaseActivity implements InterfaceBottomSheet {


    @BindView(R.id.pbOnTrip)
    ProgressBar pbOnTrip;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvDriverRating)
    TextView tvDriverRating;
    @BindView(R.id.tvCarName)
    TextView tvCarName;
    @BindView(R.id.etEmail)
    Button etEmail;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvEmergency)
    TextView tvEmergency;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.cvPropertyView)
    CardView cvPropertyView;
    @BindView(R.id.llCurrentAddress)
    LinearLayout llCurrentAddress;
    @BindView(R.id.llCurrentArrival)
    LinearLayout llCurrentArrival;
    @BindView(R.id.cvCurrenTrip)
    CardView cvCurrenTrip;
    @BindView(R.id.tvCardName)
    TextView tvCardName;
    @BindView(R.id.bottom_sheet)
    NestedScrollView bottomSheet;
    /**
     * Overwritten from the "job_number" extra in onCreate, so it becomes null when that extra is
     * missing; the Firebase callback then falls back to the stored preference.
     */
    String jobNumber = "";


    /**
     * Starts false, and while it stays false Back hides the bottom sheet instead of leaving the
     * screen.
     */
    boolean shouldAllowBack = false;
    /**
     * Pickup and drop-off coordinates from the Intent. A missing extra leaves 0, so the address
     * lookups then receive 0,0.
     */
    double pickLat;
    double pickLong;
    double dropLat;
    double dropLong;
    double distance;
    /**
     * Raw job time text from the "job_time_stamp" extra, formatted by
     * Utilities.getTimeFromTimeStamp for both shown times and for the drop-off time sent on
     * finish.
     */
    String timeStamp = "";
    /**
     * Total fare from the Intent, sent on finish as "£ " plus the double's text, so 12.5 becomes
     * "£ 12.5" and 12 becomes "£ 12.0".
     */
    double fare;
    String dropPostal;
    String pickPostal;
    String carName;
    int carId;
    String contactNumber;
    /**
     * Kept as fields so finishJob, cancelJob, the Canceled branch and onDestroy all detach the
     * same listener from the same reference.
     */
    DatabaseReference jobRef;
    ValueEventListener valListener;
    @BindView(R.id.tvCurrentAddress)
    TextView tvCurrentAddress;

    @BindView(R.id.driverImage)
    RoundImageView driverImage;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvArrivalTime)
    TextView tvArrivalTime;
    @BindView(R.id.blurBg)
    View blurBg;

    String driverName = "";

    String driverImg = "";
    /**
     * Controls the bottom_sheet scroll view, which hosts whichever sheet fragment was last put
     * into placeFragment.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    FirebaseDatabase database;
    String licenceNumber = "";
    String vehicleName = "";
    @BindView(R.id.imgCard)
    ImageView imgCard;
    @BindView(R.id.tvCardNo)
    TextView tvCardNo;
    private ImageLoader imageLoader;
    int driverId;

    @Override
    protected void setUpPolyLine() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_on_trip);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(getString(R.string.on_trip));
        database=FirebaseDatabase.getInstance();

        // Coordinates must be read before populateData, which looks up the pickup address from
        // pickLat and pickLong.
        getIntentValues();

        setCardData();
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        // Starts hidden, so no sheet shows until one of the three actions opens it.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // The enter slide runs for 700 ms on a decelerate curve with factor 2.0; the return slide
        // below uses the default factor 1.0.
        Slide slide = new Slide(Gravity.RIGHT);
        slide.setDuration(700);
        slide.addTarget(R.id.llForgot);
        slide.setInterpolator(new DecelerateInterpolator(2.0f));
        getWindow().setEnterTransition(slide);

        Slide slideOut = new Slide(Gravity.RIGHT);
        slideOut.setDuration(700);
        slideOut.addTarget(R.id.llForgot);
        slideOut.setInterpolator(new DecelerateInterpolator());
        getWindow().setReturnTransition(slideOut);

        // imageLoader and timeStamp must be set before populateData, which loads the driver
        // picture and formats the times.
        imageLoader = ImageLoader.getInstance();
        timeStamp = getIntent().getStringExtra("job_time_stamp");
        contactNumber = getIntent().getStringExtra("job_company_phone");
        driverName = getIntent().getStringExtra("job_driver_name");
        driverImg = getIntent().getStringExtra("job_driver_picture");
        driverId = getIntent().getIntExtra("job_driver_id",0);
        licenceNumber = getIntent().getStringExtra("job_vehicle_reg_id");
        vehicleName = getIntent().getStringExtra("job_vehicle_make");
        populateData();

        // Read before the listener is attached, because only the Firebase callback uses it.
        jobNumber=getIntent().getStringExtra("job_number");

        addEventListener();
    }


    /**
     * Each tap builds a fresh sheet fragment that replaces the previous one. commit only schedules
     * the transaction, so the setter calls below run before the fragment is attached to the
     * activity.
     */
    @OnClick({R.id.tvContact, R.id.tvEmergency, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvContact:
                ContactFragmentBottomSheet contactFragmentBottomSheet = new ContactFragmentBottomSheet();
                contactFragmentBottomSheet.setBottomSheetListener(this);

                replaceFragment(contactFragmentBottomSheet, "contactFragmentBottomSheet", "contactFragmentBottomSheet");
                // The company phone is a text extra. If the extra is missing, it shows as "null".
                contactFragmentBottomSheet.setDriverPhone(contactNumber + "");
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                setBackgroundBlur(true);
                break;
            case R.id.tvEmergency:
                EmergencyFragmentBottomSheet emergencyFragmentBottomSheet = new EmergencyFragmentBottomSheet();
                emergencyFragmentBottomSheet.setBottomSheetListener(this);
                replaceFragment(emergencyFragmentBottomSheet, "emergencyFragmentBottomSheet", "emergencyFragmentBottomSheet");
                // The emergency sheet gets the pickup address rather than a live position, along
                // with the driver name, registration and vehicle make from the Intent.
                emergencyFragmentBottomSheet.setEmergencyData(getCurrentAddress(pickLat, pickLong), driverName, licenceNumber, vehicleName);
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                setBackgroundBlur(true);
                break;
            case R.id.tvCancel:
                TripCancelFragmentBottomSheet tripCancelFragmentBottomSheet = new TripCancelFragmentBottomSheet();
                tripCancelFragmentBottomSheet.setBottomSheetListener(this);
                replaceFragment(tripCancelFragmentBottomSheet, "cancelFragmentBottomSheet", "cancelFragmentBottomSheet");
                tripCancelFragmentBottomSheet.setJobNumber(jobNumber);
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                setBackgroundBlur(true);
                break;
        }
    }

    /**
     * Every call adds a back-stack entry named after the tag, so opening sheets three times leaves
     * three entries; the default Back path that would pop them is skipped while shouldAllowBack is
     * false.
     */
    protected void replaceFragment(@NonNull Fragment fragment, @NonNull String tag, @Nullable String backStackStateName) {

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.placeFragment, fragment, tag)
                .addToBackStack(backStackStateName)
                .commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    /**
     * Hideable must be on before the state change, because BottomSheetBehavior accepts
     * STATE_HIDDEN only for a hideable sheet. The blur overlay is left as it is here;
     * onBackPressed clears it separately.
     */
    @Override
    public void bottomSheetOkClicked() {
        mBottomSheetBehavior.setHideable(true);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

    }

    /**
     * Same hide step as bottomSheetOkClicked, also leaving the blur overlay untouched.
     */
    @Override
    public void bottomSheetResendClicked() {
        mBottomSheetBehavior.setHideable(true);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);


    }

    @Override
    public void bottomSheetStatus() {

    }


    /**
     * Fills the header views straight from the Intent extras rather than from the fields. A
     * missing extra shows as empty text, or as "null" inside the joined car text.
     */
    private void populateData() {

        tvDriverName.setText(getIntent().getStringExtra("job_driver_name"));
        // Color, make and model are joined with single spaces, for example "White Sedan GX".
        tvCarName.setText(getIntent().getStringExtra("job_vehicle_color") + " " + getIntent().getStringExtra("job_vehicle_make") + " " + getIntent().getStringExtra("job_vehicle_model"));
        // The etEmail button shows the vehicle registration.
        etEmail.setText(getIntent().getStringExtra("job_vehicle_reg_id"));
        etEmail.setText(getIntent().getStringExtra("job_vehicle_reg_id"));
        tvDriverRating.setText(getIntent().getStringExtra("job_driver_rating"));
        tvCurrentAddress.setText(getCurrentAddress(pickLat, pickLong));
        // The avatar drawable is set as the background when loading starts, so it shows until the
        // bitmap arrives; a failed or cancelled load leaves that placeholder.
        imageLoader.displayImage(getIntent().getStringExtra("job_driver_picture"), driverImage,null
                , new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        view.setBackgroundResource(R.drawable.ic_avatar_account_setting);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        driverImage.setImageBitmap(loadedImage);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }

                },new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    }
                });
        // The pickup and arrival rows both show the time derived from the same job timestamp.
        Log.d("timestamp",Utilities.getTimeFromTimeStamp((timeStamp)));
        tvTime.setText(Utilities.getTimeFromTimeStamp((timeStamp)));
        tvArrivalTime.setText(Utilities.getTimeFromTimeStamp((timeStamp)));
    }

    /**
     * While shouldAllowBack is false, Back never leaves the screen. It hides the sheet and the
     * blur even when no sheet is open.
     */
    @Override
    public void onBackPressed() {
        if (shouldAllowBack) {
            super.onBackPressed();
        } else {

           bottomSheetOkClicked();
            setBackgroundBlur(false);
        }
    }

    /**
     * Listens on the whole Jobs node and scans it for the child whose key equals jobNumber. The
     * callback runs on every change anywhere under Jobs until the listener is removed, at the
     * latest in onDestroy.
     */
    private void addEventListener() {
        jobRef = database.getReference().child("Jobs");
        valListener = jobRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {
                // This fallback applies when the Intent carried no job_number; the stored
                // preference then names the job.
                if (jobNumber==null){
                    jobNumber= preferenceHelper.getStringPrefrence("job_number");

                }
                // Only the first child whose key matches is read. Any status other than the three
                // below changes nothing, and the listener keeps waiting.
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    if (child.getKey().toString().equals(jobNumber)) {
                        JobCreateModel data = (JobCreateModel) JsonHelpers.convertToModelClass(child.getValue(), JobCreateModel.class);
                        // AcceptCost and DestReached both end the trip the same way, through
                        // finishJob.
                        if (data.getJobStatus() != null && data.getJobStatus().equalsIgnoreCase("AcceptCost")) {
                            finishJob();
                        } else if (data.getJobStatus() != null && data.getJobStatus().equalsIgnoreCase("DestReached")) {
                            finishJob();
                        }else if (data.getJobStatus() != null && data.getJobStatus().equalsIgnoreCase("Canceled")) {
                           // Detached first, so later Jobs updates open no further dialog.
                           jobRef.removeEventListener(valListener);
                           cancelByDestop();
                        }
                        break;
                    }
                }

            }

            @Override
            public void onCancelled( DatabaseError error) {
                // A failed read is only printed, and the screen keeps its last shown state.
                System.out.println("The read failed: " + error.getCode());
            }
        });



    }

    /**
     * Shown when the job turns Canceled in Firebase, once the listener is detached. It cannot be
     * dismissed by Back or by tapping outside, so the user has to press the button, which does the
     * cleanup.
     */
    private void cancelByDestop() {
        final Dialog dialog = new Dialog(OnTripActivity.this);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setTitle("Alert");
        dialog.setCancelable(false);

        TextView txtMessage=(TextView)dialog.findViewById(R.id.txtMessage);

        TextView txtAlert=(TextView)dialog.findViewById(R.id.txtAlert);
        txtAlert.setText("Alert");
        txtMessage.setText("Your ride has been cancelled!");

        // The button clears the active-job preferences, closes this activity and those below it in
        // the task through finishAffinity, and then opens the dashboard.
        Button btn = (Button) dialog.findViewById(R.id.btnCancel);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
                preferenceHelper.setBooleanPrefrence("is_job_active", false);
                preferenceHelper.setStringPrefrence("job_number", "");
                finishAffinity();
                Intent intent = new Intent(OnTripActivity.this, DashboardActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Ends a completed trip. The listener is detached first so later Jobs changes cannot call
     * finishJob again; then the active-job flag and job number are cleared, and the trip summary
     * goes to DashboardActivity as extras.
     */
    public void finishJob(){
        jobRef.removeEventListener(valListener);
        preferenceHelper.setBooleanPrefrence("is_job_active", false);
        preferenceHelper.setStringPrefrence("job_number", "");
        Intent intent= new Intent(OnTripActivity.this, DashboardActivity.class);
        intent.putExtra("job_driver_name",driverName);
        intent.putExtra("pick_up_address",getCurrentAddress(pickLat,pickLong));
        intent.putExtra("drop_off_address",getCurrentAddress(dropLat,dropLong));
        // The car name is the joined text from tvCarName, not the car_type extra.
        intent.putExtra("car_name",tvCarName.getText().toString());
        // The drop-off time is formatted from the same job timestamp as the pickup time.
        intent.putExtra("time_drop_off",Utilities.getTimeFromTimeStamp((timeStamp)));
        intent.putExtra("fare","£ "+fare);
        intent.putExtra("job_driver_picture",driverImg);
        intent.putExtra("job_number",jobNumber);
        intent.putExtra("job_driver_id",driverId);


        startActivity(intent);
        finish();
    }
    /**
     * Same exit as finishJob, but without the summary extras.
     */
    public void cancelJob(){
        jobRef.removeEventListener(valListener);
        preferenceHelper.setBooleanPrefrence("is_job_active", false);
        preferenceHelper.setStringPrefrence("job_number", "");
        startActivity(new Intent(OnTripActivity.this, DashboardActivity.class));
        finish();

    }


    @Override
    protected void onDestroy() {
        // The Jobs listener ends with the screen.
        jobRef.removeEventListener(valListener);
        super.onDestroy();
    }

    /**
     * GONE also removes the overlay from layout, so while hidden it takes no space and receives no
     * touches.
     */
    public void setBackgroundBlur(boolean isBlur){
        if (isBlur){
            blurBg.setVisibility(View.VISIBLE);
        }else {
            blurBg.setVisibility(View.GONE);
        }
    }

    /**
     * Missing numeric extras default to 0, and missing text extras to null.
     */
    private void getIntentValues() {
        pickLat = getIntent().getDoubleExtra("pickup_latitude", 0);
        pickLong = getIntent().getDoubleExtra("pickup_longitude", 0);
        pickPostal = getIntent().getStringExtra("pickup_postal_code");
        dropLat = getIntent().getDoubleExtra("dropoff_latitude", 0);
        dropLong = getIntent().getDoubleExtra("dropoff_longitude", 0);
        dropPostal = getIntent().getStringExtra("dropoff_postal_code");
        distance = getIntent().getDoubleExtra("total_distance", 0);
        fare = getIntent().getDoubleExtra("total_fare", 0);
        carName = getIntent().getStringExtra("car_type");
        carId = getIntent().getIntExtra("car_type_id", 0);

    }

    /**
     * With no stored card number, the screen shows cash and writes the cash defaults back, so
     * later reads find card_type "Cash" and card_id 0.
     */
    private void setCardData() {
        if (preferenceHelper.getStringPrefrence("card_number") == null || preferenceHelper.getStringPrefrence("card_number").equals("")) {
            tvCardName.setText("Personal");
            tvCardNo.setText("Cash");
            imgCard.setBackgroundResource(R.drawable.ic_cash);
            preferenceHelper.setStringPrefrence("card_number", "");
            preferenceHelper.setIntegerPrefrence("card_id", 0);
            preferenceHelper.setStringPrefrence("card_type", "Cash");

        } else {

            String type = preferenceHelper.getStringPrefrence("card_type");
            // Personal and Account values show as stored, and other types are masked; for example
            // "4242" shows as "**** 4242".
            if (type.equals("Personal") || type.equals("Account")) {
                tvCardNo.setText(preferenceHelper.getStringPrefrence("card_number"));
            } else {
                tvCardNo.setText("**** " + preferenceHelper.getStringPrefrence("card_number"));

            }
            tvCardName.setText(preferenceHelper.getStringPrefrence("card_type"));
            // Account and any unlisted type fall through to the generic payments icon.
            if (type.equals("Personal")) {
                imgCard.setBackgroundResource(R.drawable.ic_cash);
            } else if (type.equals("Visa")) {
                imgCard.setBackgroundResource(R.drawable.ic_visa);
            } else if (type.equals("MasterCard")) {
                imgCard.setBackgroundResource(R.drawable.ic_mastercard);
            } else if (type.equals("American Express")) {
                imgCard.setBackgroundResource(R.drawable.ic_amex);
            } else {
                imgCard.setBackgroundResource(R.drawable.ic_other_payments);
            }

        }

    }
}
