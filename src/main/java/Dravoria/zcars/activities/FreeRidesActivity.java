/*
 * Shows the free-rides screen, where the user can share a text message through one messaging app
 * or copy a fixed referral code to the clipboard. ButterKnife binds four views in onCreate and
 * routes clicks on three of them to onViewClicked, which picks the action by view id. Sharing goes
 * through ShareMyPromoCode.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.utils.Utilities;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FreeRidesActivity extends AppCompatActivity {
    @BindView(R.id.howInvites)
    TextView howInvites;
    @BindView(R.id.etShare)
    TextView etShare;
    @BindView(R.id.btnWhatsapp)
    Button btnWhatsapp;
    @BindView(R.id.rlCopy)
    RelativeLayout rlCopy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so it applies to the action bar and to the layout
        // inflated below.
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_free_rides);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Free Rides");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves like the system back button and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return false;
        } else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Builds an ACTION_SEND intent of type text/plain pinned to one package, so only that app can
     * receive it. If that app is not installed, startActivity throws ActivityNotFoundException and
     * a snackbar shows the given error message instead.
     */
    private void ShareMyPromoCode(String app_PackageName, String app_NotFountErrorMsg, String textMsg) {
        Intent share_Intent = new Intent(Intent.ACTION_SEND);
        share_Intent.setType("text/plain");
        share_Intent.setPackage(app_PackageName);
        share_Intent.putExtra(Intent.EXTRA_TEXT, textMsg);
        try {
            startActivity(share_Intent);
        } catch (ActivityNotFoundException ex) {
            Utilities.msgSnakeBar(getWindow().getDecorView(), FreeRidesActivity.this, app_NotFountErrorMsg);
        }
    }


    @OnClick({R.id.howInvites, R.id.btnWhatsapp, R.id.rlCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.howInvites:
                break;
            case R.id.btnWhatsapp:
                ShareMyPromoCode("com.whatsapp", "Watsapp Application Not Found", "This is Text Message");
                break;
            case R.id.rlCopy:
                // Places the code on the system clipboard as labelled plain text, then confirms
                // with a short toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Code copied", "mablep4302ue");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Code copied", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
