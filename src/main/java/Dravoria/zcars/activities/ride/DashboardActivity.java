/*
 * Shows the main ride screen: a styled map with nearby driver cars, a locked side-menu drawer, and
 * a bottom sheet that holds the schedule picker, ride-later or feedback fragment. Once the map is
 * ready, a stored active job, or else each upcoming job the server returns, gets a Firebase watch
 * on the Jobs node. The watched job's status then opens the on-trip, ride-accepted or find-ride
 * screen, or shows a cancel alert. Nearby drivers are polled through serviceHelper, whose answers
 * reach responseListener by code and schedule the next poll. The job flags, jobRef and
 * jobListeners are shared by all watches, and removeAllListenerAndHandlers needs mMap, which
 * onMapReady sets before any watch starts.
 */
package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.base.MasterActivity;
import Dravoria.zcars.fragments.FeedbackFragmentBottomSheet;
import Dravoria.zcars.fragments.RideLaterFragmentBottomSheet;
import Dravoria.zcars.fragments.ScheduledPickerBottomSheet;
import Dravoria.zcars.fragments.SideMenuFragment;
import Dravoria.zcars.interfaces.InterfaceBottomSheet;
import Dravoria.zcars.models.CarsEnt;
import Dravoria.zcars.models.ContentUpcoming;
import Dravoria.zcars.models.DriverCarsEnt;
import Dravoria.zcars.models.DriverCarsRequest;
import Dravoria.zcars.models.FutureJobRequest;
import Dravoria.zcars.models.JobCreateModel;
import Dravoria.zcars.models.MPoint;
import Dravoria.zcars.models.UpcomingJobResponse;
import Dravoria.zcars.utils.JsonHelpers;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.interfaces.onPickDateTimeListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements InterfaceBottomSheet so the feedback fragment can report back through
 * setBottomSheetListener; mMap, userLocation, preferenceHelper, checkPermission and
 * moveToUserLocation used below are inherited through MasterActivity.
 */
public class DashboardActivity extends MasterActivity implements
		InterfaceBottomSheet {

	@BindView(R.id.rootll)
	LinearLayout rootll;
	@BindView(R.id.btn_menu)
	ImageView btnMenu;
	@BindView(R.id.tvWhereTo)
	TextView tvWhereto;
	@BindView(R.id.rootFrame)
	DrawerLayout rootFrame;
	/**
	 * Created in onCreate only when still null, with a custom interceptor, and used for both the
	 * nearby-driver and the future-job requests.
	 */
	public WebService webService;
	/**
	 * Runs the enqueued calls and hands each result to responseListener with the code string given
	 * at enqueue time, which is how the two kinds of answer are told apart.
	 */
	public ServiceHelper serviceHelper;
	/**
	 * Runs the nearby-driver poll. onCreate and the response handlers are its only callers, so one
	 * chain runs at a time, until the screen is destroyed.
	 */
	Handler driverUpdateTask = new Handler();
	/**
	 * Markers from the driver answers; each answer removes all of them before adding new ones, so
	 * only the latest round stays visible.
	 */
	private ArrayList<Marker> driversMarkers = new ArrayList<Marker>();
	@BindView(R.id.blurBg)
	View blurBg;
	@BindView(R.id.container_recents)
	LinearLayout containerRecents;
	@BindView(R.id.container_location)
	public RelativeLayout containerLocation;

	@BindView(R.id.btnbacktoLocation)
	ImageView btnbacktoLocation;

	@BindView(R.id.rlwhere)
	RelativeLayout rlWhere;
	@BindView(R.id.btnSchedule)
	LinearLayout btnSchedule;
	/**
	 * Holds the last runnable posted by getDriversWithDelay.
	 */
	Runnable serviceRunable;
	@BindView(R.id.sidemenu)
	public FrameLayout sideMneuFragmentContainer;
	/**
	 * Points at the Jobs node; each performLastJob call sets it again to the same path.
	 */
	DatabaseReference jobRef;
	FirebaseDatabase database;
	/**
	 * The watch added by the most recent performLastJob call; with several upcoming jobs it refers
	 * only to the last one.
	 */
	ValueEventListener vallistener;
	/** Every job watch performLastJob started, so all of them can be removed. */
	ArrayList<ValueEventListener> jobListeners = new ArrayList<>();
	int count = 0;
	/**
	 * Status flags for one watched job; each snapshot clears them before deciding, and at most one
	 * is set per snapshot because the status checks form an else-if chain.
	 */
	boolean isCustOnBoard = false, isRideAccepted = false, isConfirmPending = false;
	/**
	 * Public so fragments can drive the sheet; its peek height changes with each fragment shown.
	 */
	public BottomSheetBehavior mBottomSheetBehavior;
	@BindView(R.id.bottom_sheet)
	NestedScrollView bottomSheet;
	@BindView(R.id.ivHome)
	ImageView ivHome;
	/**
	 * Gates rateDriver so the feedback sheet opens once; onBackPressed and setDriverRated also set
	 * it.
	 */
	boolean driverRated = false;
	@BindView(R.id.ivrecent1)
	ImageView ivrecent1;
	@BindView(R.id.ivrecent2)
	ImageView ivrecent2;
	/**
	 * Found in initializeLayout; its async result arrives in onMapReady.
	 */
	SupportMapFragment mapFragment;
	private SideMenuFragment sideMenuFragment;
    Handler firebaseEventHandler;
	Runnable run;
	/**
	 * isFound marks that the watched job's key appeared in the snapshot, even when its status
	 * matched none of the known values.
	 */
	boolean isFound, isCanceled = false;
	/*
	 * web service response
	 */
	private WebServiceResponseListener responseListener = new WebServiceResponseListener() {

		// Dispatches on successCode, checking both codes in turn; any exception, such as from a
		// cast or a conversion, is printed and swallowed.
		@Override
		public void ResponseSuccess(Object successObject, String successCode) {

			try {

				if (successCode.equals("GET_ALL_DRIVERS_NEAR")) {

					final DriverCarsEnt carsEnt = (DriverCarsEnt) successObject;

					// Clears the previous round's cars first.
					for (Marker marker : driversMarkers) {

						marker.remove();
					}

					// A car gets a marker only if its geometry has at least one point; the first
					// point's x is used as latitude and y as longitude, so x 53.6 and y -1.8 place
					// the car at 53.6, -1.8.
					for (CarsEnt entity : carsEnt.getContent()) {

						if (entity.getLatLong().getGeometry().getMPoints()
								.size() > 0) {

							MPoint point = entity.getLatLong().getGeometry()
									.getMPoints().get(0);

							// Uses mMap, so it depends on onMapReady having run.
							Marker driverMarker = mMap
									.addMarker(new MarkerOptions()
											.position(
													new LatLng(point.getX(),
															point.getY()))
											.icon(BitmapDescriptorFactory
													.fromResource(R.drawable.car)));
							driversMarkers.add(driverMarker);
						}

					}

					// The next poll follows one minute after each answer, here or in
					// ResponseFailure. An exception above jumps past this line and ends the chain.
					getDriversWithDelay(60000);
				}

				// Upcoming jobs: each one is copied into listUpcoming and also given its own
				// Firebase watch through performLastJob.
				if (successCode.equals("FUTURE_JOB")) {

					UpcomingJobResponse futureRideEnt = (UpcomingJobResponse) JsonHelpers
							.convertToModelClass(successObject,
									UpcomingJobResponse.class);

					ArrayList<ContentUpcoming> listUpcoming = new ArrayList<>();

					for (int i = 0; i < futureRideEnt.getContent().size(); i++) {
						ContentUpcoming content = futureRideEnt.getContent()
								.get(i);
						ContentUpcoming modelContent = new ContentUpcoming(
								content.getJobNumber(),
								content.getJourneyDateTime(),
								content.getPickup(), content.getDropoff(),
								content.getPickUpLatitude(),
								content.getPickUpLongitude(),
								content.getDestinyLatitude(),
								content.getDestinyLongitude(),
								content.getFair(), content.getCarType(),
								content.getDistance(),
								content.getTimeTakeToDrop(),
								content.getSubTotal(), content.getTotal());
						// In the performLastJob call below, both postal codes and the car name go
						// in empty, the car type is passed as carId, and the job number is turned
						// into text with + "" so it can be compared with the Firebase key.
						listUpcoming.add(modelContent);
						// The distance must be a decimal string, or parseDouble throws and the
						// remaining jobs are skipped via the catch below.
						performLastJob(content.getPickUpLatitude(),
								content.getPickUpLongitude(), "",
								content.getDestinyLatitude(),
								content.getDestinyLongitude(), "",
								Double.parseDouble(content.getDistance()),
								content.getFair(), "",
								content.getCarType(),
								content.getJobNumber() + "");
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Only a failed driver poll is retried, one minute later; a failed future-job query starts
		// no watches and is not retried.
		@Override
		public void ResponseFailure(Object failureObject, String failureCode) {
			if (failureCode.equals("GET_ALL_DRIVERS_NEAR"))
				getDriversWithDelay(60000);
		}
	};

	/*
	 * On Create
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);

		// Binds the @BindView fields; every later step here reads them, so this must come first.
		ButterKnife.bind(this);
		// webService and serviceHelper must exist before the first poll and before
		// checkIsActiveJob, which both enqueue calls through them.
		if (webService == null) {
			webService = WebServiceFactory
					.getWebServiceInstanceWithCustomInterceptor(
							DashboardActivity.this, "https://webapi.rides.example/api/");
		}
		if (serviceHelper == null)
			serviceHelper = new ServiceHelper<>(DashboardActivity.this,
					responseListener);

		// Shared database handle; performLastJob takes its Jobs reference from it.
		database = FirebaseDatabase.getInstance();

		// settingSideMenu and initializeLayout come before getIntentValues and rateDriver, because
		// those two set the peek height and state of mBottomSheetBehavior, which initializeLayout
		// creates.
		settingSideMenu();
		initializeLayout();
		getIntentValues();
		rateDriver();
		// First nearby-driver poll one second after start; later ones follow each answer by a
		// minute.
		getDriversWithDelay(1000);

	}

	private void settingSideMenu() {
		// Sizes the drawer to 72% of the screen width, rounded: a 1080-pixel-wide screen gives
		// 777.6, so 778 pixels.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(
				Long.valueOf(Math.round(metrics.widthPixels * .72)).intValue(),
				DrawerLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.LEFT;
		params.gravity = Gravity.LEFT;
		sideMneuFragmentContainer.setLayoutParams(params);
		// The side menu fragment is placed in the drawer's sidemenu container.
		sideMenuFragment = SideMenuFragment.newInstance();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.sidemenu, sideMenuFragment).commit();
		rootFrame.setFocusableInTouchMode(false);
		// While locked closed the drawer cannot be swiped open; the menu button still opens it
		// through openDrawer, which the lock does not block.
		lockDrawer();
		rootFrame.closeDrawers();
	}

	/*
	 * Helping fragments to locked the drawer.
	 */

	public void lockDrawer() {
		try {
			// Public so fragments can lock the drawer again; any failure is printed and ignored.
			rootFrame.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * initialization of layout
	 */
	private void initializeLayout() {

		// The map is delivered asynchronously to onMapReady through getMapAsync(this).
		mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(
				R.id.map);
		mapFragment.getMapAsync(this);
		// The sheet starts hidden and gone with a small peek; each flow that shows it sets its own
		// peek height and state.
		mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
		mBottomSheetBehavior.setPeekHeight(Math.round(getResources()
				.getDimension(R.dimen.x120)));

		mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

		bottomSheet.setVisibility(View.GONE);
		// These margin params are read once and reused; expanding or sliding the sheet sets all
		// four margins to zero.
		final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomSheet
				.getLayoutParams();

		mBottomSheetBehavior
				.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
					@Override
					public void onStateChanged(@NonNull View bottomSheet,
							int newState) {
						switch (newState) {
						case BottomSheetBehavior.STATE_EXPANDED:
							params.setMargins(0, 0, 0, 0);
							bottomSheet.setLayoutParams(params);
							break;
						}
					}

					@Override
					public void onSlide(@NonNull View bottomSheet,
							float slideOffset) {
						params.setMargins(0, 0, 0, 0);
						bottomSheet.setLayoutParams(params);
					}
				});
	}

	/*
	 * apply click listeners
	 */
	@OnClick({ R.id.btn_menu, R.id.btnSchedule, R.id.rlwhere, R.id.ivrecent1, R.id.ivHome,
			R.id.ivrecent2, R.id.btnbacktoLocation, R.id.btn_pickup })
	public void onViewClicked(View view) {
		// Both btn_pickup and rlwhere open SearchActivity for an immediate ride.
		switch (view.getId()) {
		case R.id.btn_pickup:
			startActivity(new Intent(DashboardActivity.this,
					SearchActivity.class));
			break;
		// Schedule: dims the background and shows the sheet with the date-time picker; a chosen
		// date and time opens SearchActivity in ride-later mode with the three values exactly as
		// the picker returned them.
		case R.id.btnSchedule:
			setBackgroundBlur(true);
			TransitionManager.beginDelayedTransition(rootFrame);
			bottomSheet.setVisibility(View.VISIBLE);
			ScheduledPickerBottomSheet fragment = new ScheduledPickerBottomSheet();
			fragment.setListener(new onPickDateTimeListener() {
				@Override
				public void onDateTimeSelect(String date, String time,
						String datetime) {
					Intent intent = new Intent(DashboardActivity.this,
							SearchActivity.class);
					intent.putExtra("is_ride_later", true);
					intent.putExtra("ride_later_date", date);
					intent.putExtra("ride_later_time", time);
					intent.putExtra("ride_later_date_time", datetime);
					startActivity(intent);
				}
			});
			// Added to the back stack so Back pops the picker, after which onBackPressed removes
			// the dimming and hides the sheet.
			replaceFragment(fragment, "ScheduledPickerBottomSheet",
					"ScheduledPickerBottomSheet", true);
			// A taller peek than the initial one, so the picker shows while the sheet is only
			// collapsed.
			mBottomSheetBehavior.setPeekHeight(Math.round(getResources()
					.getDimension(R.dimen.x300)));
			mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

			break;
		case R.id.rlwhere:
			startActivity(new Intent(DashboardActivity.this,
					SearchActivity.class));
			break;
		case R.id.btnbacktoLocation:
			// Recentring needs location permission; without it the click does nothing.
			if (checkPermission())
				moveToUserLocation(0);
			break;
		case R.id.btn_menu:
			rootFrame.openDrawer(Gravity.LEFT);
			break;
		}
	}

	protected void replaceFragment(@NonNull Fragment fragment,
			@NonNull String fragmentTag, @Nullable String backStackStateName,
			boolean isAddToBackStack) {
		// commitAllowingStateLoss lets the swap run even after the activity state was saved, where
		// commit would throw.
		if (isAddToBackStack) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.placeFragment, fragment, fragmentTag)
					.addToBackStack(backStackStateName).commitAllowingStateLoss();
		} else {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.placeFragment, fragment, fragmentTag)
					.commitAllowingStateLoss();
		}

	}

	@Override
	public void onBackPressed() {
		// super runs first, popping a back-stacked sheet fragment, or finishing the screen when
		// none is left.
		super.onBackPressed();
		setBackgroundBlur(false);

		// Marks the feedback as done so onResume does not open the sheet again.
		driverRated = true;
		bottomSheet.setVisibility(View.GONE);
	}

	public void setBackgroundBlur(boolean isBlur) {
		// While dimmed, the where-to row, menu and schedule buttons take no clicks; only the first
		// two are faded to 30% opacity.
		if (isBlur) {
			blurBg.setVisibility(View.VISIBLE);

			rlWhere.setEnabled(false);
			btnMenu.setEnabled(false);
			btnSchedule.setEnabled(false);

			rlWhere.setAlpha(.3f);
			btnMenu.setAlpha(.3f);

		} else {
			blurBg.setVisibility(View.GONE);

			rlWhere.setEnabled(true);
			btnMenu.setEnabled(true);
			btnSchedule.setEnabled(true);

			rlWhere.setAlpha(1f);
			btnMenu.setAlpha(1f);
		}
	}

	/*
	 * when GoogleMap is loaded it provides callback which give you google map
	 * object as a parameter
	 */

	@Override
	public void onMapReady(GoogleMap mMap) {

		// Stored so the driver markers and removeAllListenerAndHandlers can use the map.
		this.mMap = mMap;
		this.mMap.setMaxZoomPreference(20.0f);

		mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this,
				R.raw.maps_style));

		try {

			// The location UI is set up only with permission, but checkIsActiveJob runs either
			// way; a failure in any step, such as a bad stored job value, is printed and skips the
			// rest.
			if (checkPermission()) {
				containerLocation.setVisibility(View.GONE);

				isConnected(getApplicationContext());

				checkLocationEnabled();
				onLocationPermissionGranted();
			}
			// Runs after mMap is set, so every job watch started from here can later call
			// removeAllListenerAndHandlers.
			checkIsActiveJob();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getIntentValues() {

		// Ride-later mode needs the is_ride_later extra set to true.
		if (getIntent().getExtras() != null
				&& getIntent().hasExtra("is_ride_later")
				&& getIntent().getBooleanExtra("is_ride_later", false)) {

			setBackgroundBlur(true);
			bottomSheet.setVisibility(View.VISIBLE);
			RideLaterFragmentBottomSheet fragment = new RideLaterFragmentBottomSheet();
			replaceFragment(fragment, "RideLaterFragmentBottomSheet",
					"RideLaterFragmentBottomSheet", false);

			// job_number must hold a decimal integer string for parseInt to succeed.
			fragment.setValues(Integer.parseInt(getIntent().getStringExtra(
					"job_number")), getIntent().getStringExtra(
					"ride_later_date_time"), "50", getIntent().getStringExtra(
					"pick_up_address"),
					getIntent().getStringExtra("drop_off_address"));

			// Opened fully expanded, with a mid-size peek.
			mBottomSheetBehavior.setPeekHeight(Math.round(getResources()
					.getDimension(R.dimen.x250)));
			mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

		}

	}

	/**
	 * Public so fragments can close the sheet; it also removes the dimming.
	 */
	public void hideBottomSheet() {
		mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		bottomSheet.setVisibility(View.GONE);
		setBackgroundBlur(false);
	}

	/**
	 * These callbacks are left empty, so the sheet's OK, resend and status events cause no action
	 * here.
	 */
	@Override
	public void bottomSheetOkClicked() {

	}

	@Override
	public void bottomSheetResendClicked() {

	}

	@Override
	public void bottomSheetStatus() {

	}

	/*
	 * Fetch nearby drivers after the given delay
	 */
	public void getDriversWithDelay(long timeDelay) {

		// A destroyed screen polls no more.
		if (isDestroyed())
			return;
		// The request is built when the runnable runs, not when it is posted, so it uses the
		// location known at that moment.
		driverUpdateTask.postDelayed(serviceRunable = new Runnable() {

			@Override
			public void run() {

				// Without a known location, or with a latitude of exactly 0, the request uses a
				// fixed coordinate pair instead.
				if (userLocation == null || userLocation.latitude == 0) {

					serviceHelper
							.enqueueCall(
									webService.getNearCabs(new DriverCarsRequest(
											"53.642529227647429" + ","
													+ "-1.8076418504523812",
											"Any"),preferenceHelper.getUserToken()),
									"GET_ALL_DRIVERS_NEAR", false);

				} else {

					// The location is sent as "latitude,longitude" text with the car type "Any":
					// 51.5 and -0.12 become "51.5,-0.12".
					serviceHelper.enqueueCall(
							webService.getNearCabs(new DriverCarsRequest(
									userLocation.latitude + ","
											+ userLocation.longitude, "Any"),preferenceHelper.getUserToken()),
							"GET_ALL_DRIVERS_NEAR", false);
				}

			}
		}, timeDelay);

	}

	private void rateDriver() {

		// Runs from onCreate and from each onResume; after the first showing driverRated stays
		// true, so the sheet opens once per screen instance.
		if (!driverRated) {
			// A finished-trip launch is recognised by a non-empty job_driver_name extra.
			if (getIntent().getExtras() != null
					&& getIntent().hasExtra("job_driver_name")
					&& !getIntent().getStringExtra("job_driver_name").equals("")) {

				bottomSheet.setVisibility(View.VISIBLE);
				setBackgroundBlur(true);

				FeedbackFragmentBottomSheet fragment = new FeedbackFragmentBottomSheet();
				fragment.setBottomSheetListener(DashboardActivity.this);

				replaceFragment(fragment, "FeedbackFragmentBottomSheet",
						"FeedbackFragmentBottomSheet", false);

				// job_driver_id defaults to 0 when absent; any other missing string extra is
				// passed on as null.
				fragment.setValues(getIntent().getStringExtra("job_driver_name"),
						getIntent().getStringExtra("pick_up_address"), getIntent()
								.getStringExtra("drop_off_address"), getIntent()
								.getStringExtra("job_driver_picture"), getIntent()
								.getStringExtra("job_number"), getIntent()
								.getIntExtra("job_driver_id", 0), 2,
						getIntent().getStringExtra("car_name"), getIntent()
								.getStringExtra("time_drop_off"), getIntent()
								.getStringExtra("fare"));

				mBottomSheetBehavior.setPeekHeight(Math.round(getResources()
						.getDimension(R.dimen.x300)));
				mBottomSheetBehavior
						.setState(BottomSheetBehavior.STATE_EXPANDED);

				driverRated = true;
			}

		}

	}

	@Override
	protected void onDestroy() {
		// Drops the pending poll so no request is made after destroy; the isDestroyed check in
		// getDriversWithDelay keeps answers that arrive later from posting a new one.
		driverUpdateTask.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tries the feedback sheet again; it stays closed once driverRated is true.
		rateDriver();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {

		// Only the location request is handled here; any other code goes to the superclass.
		switch (requestCode) {
		case REQUEST_LOCATION_PERMISSION:
			// Only the first result is checked, and an empty array counts as a denial.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				try {
					containerLocation.setVisibility(View.GONE);
					rlWhere.setEnabled(true);
					btnSchedule.setEnabled(true);
					btnbacktoLocation.setEnabled(true);

					checkLocationEnabled();
					isConnected(getApplicationContext());
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {

				Toast.makeText(this, "Location permission denied.",
						Toast.LENGTH_SHORT).show();
				// With permission denied, the where-to row, schedule and recentre buttons are
				// disabled.
				rlWhere.setEnabled(false);
				btnSchedule.setEnabled(false);
				btnbacktoLocation.setEnabled(false);

			}
			break;

		default:
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);

		}

	}

	private void checkIsActiveJob() {

		// An active job is rebuilt from string preferences; each number goes through parseDouble,
		// so a missing or non-numeric value throws, onMapReady's catch absorbs it, and no watch
		// starts.
		if (preferenceHelper.getBooleanPrefrence("is_job_active")) {

			performLastJob(
					Double.parseDouble(preferenceHelper
							.getStringPrefrence("pickup_latitude")),
					Double.parseDouble(preferenceHelper
							.getStringPrefrence("pickup_longitude")),
					preferenceHelper
							.getStringPrefrence("pickup_postal_code"),
					Double.parseDouble(preferenceHelper
							.getStringPrefrence("dropoff_latitude")),
					Double.parseDouble(preferenceHelper
							.getStringPrefrence("dropoff_longitude")),
					preferenceHelper
							.getStringPrefrence("dropoff_postal_code"),
					Double.parseDouble(preferenceHelper
							.getStringPrefrence("total_distance")),
					Double.parseDouble(preferenceHelper
							.getStringPrefrence("fare")),
					preferenceHelper
							.getStringPrefrence("car_name"),
					preferenceHelper
							.getStringPrefrence("job_vehicle_id"),
					preferenceHelper
							.getStringPrefrence("job_number"));

		} else {

			Calendar cal = Calendar.getInstance();
			// HH is the 24-hour field, so 14:05:09 is sent as 14:05:09.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy HH:mm:ss");
			String date = simpleDateFormat.format(cal.getTime());
			Log.d("DateTime", date);
			// With no active job, the server is asked for future jobs from the current time; its
			// answer arrives in responseListener under FUTURE_JOB.
			serviceHelper.enqueueCall(
					webService.getFutureJobs(new FutureJobRequest(date),preferenceHelper.getUserToken()),
					"FUTURE_JOB", false);

		}

	}

	/**
	 * Watches the whole Jobs node and acts only on the child whose key equals jobNumber. The key
	 * is compared as text, so jobNumber must match it exactly. Within one snapshot only the first
	 * matching status sets its flag.
	 */
	private void performLastJob(final double pickUpLat, final double pickUpLng,
			final String pickUpPostalCode, final double dropOffLat,
			final double dropOffLng, final String dropOffPostalCode,
			final double distance, final double fare, final String carName,
			final String carId,final String jobNumber) {

		count = 0;

		// Watches the whole Jobs node, so a change to any job delivers a full snapshot.
		jobRef = database.getReference().child("Jobs");
		isFound = false;
		isCustOnBoard = false;
		isRideAccepted = false;
		isCanceled = false;

		// The listener fires once with the current data and then on each change; the returned
		// listener is kept in vallistener and jobListeners for later removal.
		vallistener = jobRef.addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(final DataSnapshot snapshot) {

				// Each watch decides on its own job's status in this snapshot alone.
				isFound = isCustOnBoard = isRideAccepted = isConfirmPending = isCanceled = false;
				JobCreateModel jobCreateEnt = null;
				for (DataSnapshot snapshotJob : snapshot.getChildren()) {
					if (snapshotJob.getKey().toString().equals(jobNumber)) {
						jobCreateEnt = (JobCreateModel) JsonHelpers
								.convertToModelClass(snapshotJob.getValue(),
										JobCreateModel.class);

						// Status matching ignores case, so "CUSTONBOARD" counts as Custonboard; a
						// null or other status still marks the job found but sets no flag, and the
						// watch keeps waiting.
						if (jobCreateEnt.getJobStatus() != null
								&& jobCreateEnt.getJobStatus().equalsIgnoreCase(
										"Accepted")) {
							isRideAccepted = true;
						} else if (jobCreateEnt.getJobStatus() != null
								&& jobCreateEnt.getJobStatus().equalsIgnoreCase(
										"Custonboard")) {
							isCustOnBoard = true;
						} else if (jobCreateEnt.getJobStatus() != null
								&& jobCreateEnt.getJobStatus().equalsIgnoreCase(
										"ConfirmPending")) {
							isConfirmPending=true;
						}else if (jobCreateEnt.getJobStatus() != null
								&& jobCreateEnt.getJobStatus().equalsIgnoreCase(
										"Canceled")) {
							isCanceled=true;
						}

						isFound = true;
						// Stops at the first child with the matching key.
						break;
					}

				}

				// The branches are exclusive, since at most one flag is set; every branch except
				// ConfirmPending also needs a job number in the data.
				if (isFound && isCustOnBoard
						&& jobCreateEnt.getJobNumber() != null) {

					try {

						// All watches end before this screen is left, so no later snapshot can
						// open a second screen.
						removeAllListenerAndHandlers();

						jobRef.removeEventListener(vallistener);

						Intent intent = new Intent(DashboardActivity.this,
								OnTripActivity.class);
						intent.putExtra("job_time_stamp",
								jobCreateEnt.getActivityTimeStamp());
						intent.putExtra("job_company_id",
								jobCreateEnt.getCompanyID());
						intent.putExtra("job_company_name",
								jobCreateEnt.getCompanyName());

						intent.putExtra("job_company_phone",
								jobCreateEnt.getCompanyPhoneNumber());
						intent.putExtra("job_driver_id",
								jobCreateEnt.getDriverID());
						// The driver location is sent as text: latitude 53.6 and longitude -1.8
						// give "53.6:-1.8".
						intent.putExtra("job_driver_location",
								jobCreateEnt.getDriverLocation().getLatitude()
										+ ":"
										+ jobCreateEnt.getDriverLocation()
												.getLongitude());
						intent.putExtra("job_driver_name",
								jobCreateEnt.getDriverName());

						intent.putExtra("job_driver_rating",
								jobCreateEnt.getDriverRating());
						intent.putExtra("job_driver_rating_id",
								jobCreateEnt.getDriverRatingID());

						intent.putExtra("job_driver_status",
								jobCreateEnt.getDriverStatus());
						intent.putExtra("job_driver_picture",
								jobCreateEnt.getDriverPicture());
						intent.putExtra("job_number",
								jobCreateEnt.getJobNumber());

						intent.putExtra("job_status",
								jobCreateEnt.getJobStatus());
						intent.putExtra("job_vehicle_color",
								jobCreateEnt.getVehicleColor());
						intent.putExtra("job_vehicle_id",
								jobCreateEnt.getVehicleID());
						intent.putExtra("job_vehicle_make",
								jobCreateEnt.getVehicleMake());

						intent.putExtra("job_vehicle_model",
								jobCreateEnt.getVehicleModel());
						intent.putExtra("job_vehicle_reg_id",
								jobCreateEnt.getVehicleRegID());
						intent.putExtra("job_vehicle_seats",
								jobCreateEnt.getVehicleSeats());
						intent.putExtra("job_vehicle_type",
								jobCreateEnt.getVehicleType());
						intent.putExtra("job_vehicle_type_id",
								jobCreateEnt.getVehicleTypeID());

						// Route values come from this call's parameters; both postal codes are
						// sent empty whatever was passed.
						intent.putExtra("pickup_latitude", pickUpLat);
						intent.putExtra("pickup_longitude", pickUpLng);
						intent.putExtra("pickup_postal_code", "");
						intent.putExtra("dropoff_latitude", dropOffLat);
						intent.putExtra("dropoff_longitude", dropOffLng);
						intent.putExtra("dropoff_postal_code", "");
						intent.putExtra("total_distance", distance);
						intent.putExtra("total_fare", fare);
						intent.putExtra("car_type", carName);
						intent.putExtra("car_type_id", carId);

						// Saves the matched job number so it outlives this screen.
						preferenceHelper.setStringPrefrence(
								"job_number", jobNumber);

						ActivityOptionsCompat options = ActivityOptionsCompat
								.makeSceneTransitionAnimation(
										DashboardActivity.this);
						startActivity(intent, options.toBundle());
						// finishAffinity closes this screen and those below it in the task, so
						// Back from the trip screen does not return here.
						finishAffinity();

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (isFound && isRideAccepted
						&& jobCreateEnt.getJobNumber() != null) {

					// Accepted: the watches end and RideAcceptedActivity opens with driver,
					// vehicle and route details.
					removeAllListenerAndHandlers();

					callRideAcceptedIntent(jobCreateEnt.getDriverName(),
							jobCreateEnt.getVehicleID(),
							jobCreateEnt.getVehicleColor(),
							jobCreateEnt.getVehicleMake(),
							jobCreateEnt.getVehicleModel(),
							jobCreateEnt.getVehicleRegID(),
							jobCreateEnt.getETA(), jobCreateEnt
									.getDriverLocation().getLatitude(),
							jobCreateEnt.getDriverLocation().getLongitude(),
							jobCreateEnt.getDriverPicture(),
							jobCreateEnt.getDriverID(),jobCreateEnt.getJobNumber(),
							pickUpLat, pickUpLng, dropOffLat, dropOffLng, distance, fare, carName);

				}else if (isFound && isConfirmPending) {

					// ConfirmPending: the watches end and FindRideActivity opens with the route;
					// only this screen is finished.
					removeAllListenerAndHandlers();
					
					Intent findRide = new Intent(DashboardActivity.this, FindRideActivity.class);
					findRide.putExtra("pickup_latitude", pickUpLat);
					findRide.putExtra("pickup_longitude", pickUpLng);
					findRide.putExtra("pickup_postal_code", "");
					findRide.putExtra("dropoff_latitude", dropOffLat);
					findRide.putExtra("dropoff_longitude", dropOffLng);
					findRide.putExtra("dropoff_postal_code", "");
					findRide.putExtra("total_distance", distance);
					findRide.putExtra("total_fare", fare);
					findRide.putExtra("car_type", carName);
					findRide.putExtra("car_type_id", carId);
					startActivity(findRide);
					finish();
				}else if(isFound && isCanceled && jobCreateEnt.getJobNumber() != null){
					
					// This watch ends on cancel, so later changes open no further alert.
					jobRef.removeEventListener(this);
					cancelByDesktop();
				}

			}

			@Override
			public void onCancelled(DatabaseError firebaseError) {
				// A failed read is only printed; no flag changes and no screen opens.
				System.out.println("The read failed: " + firebaseError.getCode());
			}
		});
		// Kept so removeAllListenerAndHandlers can remove every watch, including earlier ones that
		// vallistener no longer refers to.
		jobListeners.add(vallistener);

	}
		/**
		 * Modal alert for a cancelled job, whose watch has already ended. It is not cancelable, so
		 * only the button closes it. The button clears is_job_active and job_number, so the next
		 * checkIsActiveJob queries future jobs instead.
		 */
		private void cancelByDesktop() {

					final Dialog dialog = new Dialog(DashboardActivity.this);

					// The dialog_alert layout supplies the text views; its btnCancel button acts
					// as the OK button.
					dialog.setContentView(R.layout.dialog_alert);
					dialog.setTitle("Alert");
					dialog.setCancelable(false);
					
					TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
					TextView tvAlert = (TextView) dialog.findViewById(R.id.txtAlert);
					tvAlert.setText("Alert");
					txtMessage.setText("Your ride has been cancelled!");
					
					Button btnok = (Button) dialog.findViewById(R.id.btnCancel);
					btnok.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							dialog.cancel();
							preferenceHelper.setBooleanPrefrence("is_job_active",false);
							preferenceHelper.setStringPrefrence("job_number", "");
						}

					});

					dialog.show();
				}
		
	

	/**
	 * The route comes from the watched job (stored preferences for the active job, the answer of
	 * GetFutureJobs for an upcoming one).
	 */
	private void callRideAcceptedIntent(String driverName, int vehicleID,
			String vehicleColor, String vehicleMake, String vehicleModel,
			String vehicleRegID, int ETA, double latitude, double longitude,
			String driverPicture, int driverId, int jobNumber,
			double pickUpLat, double pickUpLng, double dropOffLat,
			double dropOffLng, double totalKms, double totalFare, String carType) {
		try {

			// Ends every watch again before leaving; the caller has already done so.
			removeAllListenerAndHandlers();

			Intent intent = new Intent(DashboardActivity.this,
					RideAcceptedActivity.class);
			// car_type_id carries the int vehicle ID here, and job_number the int job number.
			intent.putExtra("job_driver_id", driverId);
			intent.putExtra("job_driver_latitude", latitude);
			intent.putExtra("job_driver_longitude", longitude);
			intent.putExtra("job_driver_name", driverName);
			intent.putExtra("job_driver_picture", driverPicture);
			intent.putExtra("job_number", jobNumber);
			intent.putExtra("job_vehicle_color", vehicleColor);
			intent.putExtra("job_vehicle_make", vehicleMake);
			intent.putExtra("job_vehicle_model", vehicleModel);
			intent.putExtra("job_vehicle_reg_id", vehicleRegID);
			intent.putExtra("pickup_latitude", pickUpLat);
			intent.putExtra("pickup_longitude", pickUpLng);
			intent.putExtra("pickup_postal_code", "");
			intent.putExtra("dropoff_latitude", dropOffLat);
			intent.putExtra("dropoff_longitude", dropOffLng);
			intent.putExtra("dropoff_postal_code", "");
			intent.putExtra("total_distance", totalKms);
			intent.putExtra("total_fare", totalFare);
			intent.putExtra("car_type", carType);
			intent.putExtra("car_type_id", vehicleID);

			ActivityOptionsCompat options = ActivityOptionsCompat
					.makeSceneTransitionAnimation(DashboardActivity.this);
			startActivity(intent, options.toBundle());
			// Closes this screen and those below it in the task, as the on-trip path does.
			finishAffinity();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops every Firebase job watch and any pending handler posts, then turns on my-location and
	 * recenters when permitted. This relies on mMap having been set in onMapReady.
	 */
	private void removeAllListenerAndHandlers() {

		// Each kept listener is removed from the current jobRef; if no watch was ever started,
		// jobRef is null and this step is skipped.
		if (jobRef != null)
			for (ValueEventListener listener : jobListeners)
				jobRef.removeEventListener(listener);

		// firebaseEventHandler is cleared only if it has been set.
		if (firebaseEventHandler != null)
			firebaseEventHandler.removeCallbacksAndMessages(null);

		// setMyLocationEnabled needs location permission, so the location layer and recentring
		// happen only when it is granted.
		if (checkPermission()) {

			mMap.setMyLocationEnabled(true);
			moveToUserLocation(0);

		}

	}

	/**
	 * Lets a fragment mark the feedback as handled, so onResume does not reopen it.
	 */
	public void setDriverRated(boolean driverRated) {
		this.driverRated = driverRated;
	}
}
