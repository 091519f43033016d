/*
 * Lets a customer send a help complaint about one job: the reason arrives with the launching
 * intent and is shown as the heading, and the user types details below it. onCreate binds the
 * views and calls initializeComponent, which creates the web service and the ServiceHelper and
 * reads the job number and driver id. Pressing the button queues a complaint request through
 * ServiceHelper, and its listener closes the screen on success.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.models.HelpRequest;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.tvHead)
    TextView tvHead;
    @BindView(R.id.etHelp)
    EditText etHelp;
    @BindView(R.id.btnHelp)
    Button btnHelp;

    String strReason = "";

    /**
     * Both start at 0 and stay 0 if the intent lacks the matching extra.
     */
    int jobNumber = 0,driverId=0;
    private WebService webService;
    private ServiceHelper serviceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Help");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // tvHead must already be bound to receive the reason text, so this line has to follow
        // ButterKnife.bind.
        tvHead.setText(getIntent().getStringExtra("reason"));
        initializeComponent();
    }

    @Override
    protected void setUpPolyLine() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return false;
        } else
            return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btnHelp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnHelp:
                // The request carries the job number, driver id, heading text and typed details,
                // plus the stored user token. The tag identifies this call to the response
                // listener.
                serviceHelper.enqueueCall(webService.custComplain(new HelpRequest(jobNumber, driverId, tvHead.getText().toString(), etHelp.getText().toString()),preferenceHelper.getUserToken()), "CUSTOMER_COMPLAIN", true);
                break;
        }
    }

    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String tag) {
            finish();
        }

        @Override
        public void ResponseFailure(Object error, String tag) {

        }
    };

    private void initializeComponent() {
        // The null checks make a repeated call reuse the existing service and helper rather than
        // create new ones.
        if (webService == null)
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(this, "https://webapi.rides.example/api/");
        if (serviceHelper == null) {
            serviceHelper = new ServiceHelper(this, responseListener);
        }
        jobNumber = getIntent().getIntExtra("job_number", 0);
        driverId=getIntent().getIntExtra("job_driver_id",0);

    }
}
