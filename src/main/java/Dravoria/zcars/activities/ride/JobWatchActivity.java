package Dravoria.zcars.activities.ride;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.base.MasterActivity;
import Dravoria.zcars.models.JobCreateModel;
import Dravoria.zcars.utils.JsonHelpers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * A screen that follows a booked job in Firebase as the dashboard does, until the job moves on to
 * another screen or is cancelled (FindRideActivity, RideAcceptedActivity).
 */
public abstract class JobWatchActivity extends MasterActivity {

    String jobNumber;
    DatabaseReference jobRef;
    ValueEventListener valListener;

    /**
     * Called with this job's record each time the Jobs node changes.
     */
    abstract void onJobChanged(JobCreateModel job);

    void watchJob() {
        jobRef = FirebaseDatabase.getInstance().getReference().child("Jobs");
        valListener = jobRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot snapshotJob : snapshot.getChildren()) {
                    if (snapshotJob.getKey().equals(jobNumber)) {
                        onJobChanged((JobCreateModel) JsonHelpers.convertToModelClass(snapshotJob.getValue(), JobCreateModel.class));
                        break;
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                System.out.println("The read failed: " + error.getCode());
            }
        });
    }

    /**
     * OnTripActivity's intent with the driver, car, rating, time stamp and company phone of the
     * job record and the job number as text; the caller adds the route.
     */
    Intent onTripIntent(JobCreateModel job, int driverIdWhenNone) {
        Intent intent = new Intent(this, OnTripActivity.class);
        intent.putExtra("job_time_stamp", job.getActivityTimeStamp());
        intent.putExtra("job_company_phone", job.getCompanyPhoneNumber());
        intent.putExtra("job_driver_id", job.getDriverID() == null ? driverIdWhenNone : job.getDriverID());
        intent.putExtra("job_driver_name", job.getDriverName());
        intent.putExtra("job_driver_rating", job.getDriverRating());
        intent.putExtra("job_driver_picture", job.getDriverPicture());
        intent.putExtra("job_number", jobNumber);
        intent.putExtra("job_vehicle_color", job.getVehicleColor());
        intent.putExtra("job_vehicle_make", job.getVehicleMake());
        intent.putExtra("job_vehicle_model", job.getVehicleModel());
        intent.putExtra("job_vehicle_reg_id", job.getVehicleRegID());
        return intent;
    }

    void clearActiveJob() {
        if (jobRef != null) {
            jobRef.removeEventListener(valListener);
        }
        preferenceHelper.setBooleanPrefrence("is_job_active", false);
        preferenceHelper.setStringPrefrence("job_number", "");
    }

    /**
     * The job was cancelled by dispatch: the button clears the active job and opens the dashboard.
     */
    void cancelByDesktop() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.txtAlert)).setText("Alert");
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText("Your ride has been cancelled!");
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                clearActiveJob();
                finishAffinity();
                startActivity(new Intent(JobWatchActivity.this, DashboardActivity.class));
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        if (jobRef != null) {
            jobRef.removeEventListener(valListener);
        }
        super.onDestroy();
    }
}
