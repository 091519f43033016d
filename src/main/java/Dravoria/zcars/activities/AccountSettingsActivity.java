package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.models.User;
import Dravoria.zcars.utils.views.RoundImageView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The signed-in user's name, phone, email and picture. A picture the user picks is stored Base64
 * in "user_image", where the side menu reads it.
 */
public class AccountSettingsActivity extends BaseActivity {

    static final int REQUEST_PICK_IMAGE = 4107;
    /**
     * Longest side of the stored picture, so the preference stays small.
     */
    private static final int MAX_SIZE = 256;

    @BindView(R.id.ivProfilePic)
    RoundImageView ivProfilePic;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_settings);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(getString(R.string.settings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        User user = preferenceHelper.getUser().getContent().get(1).getUser();
        tvName.setText(user.getUserName());
        tvPhone.setText(user.getTelephoneNo());
        tvEmail.setText(user.getEmailAddress());

        String image = preferenceHelper.getStringPrefrence("user_image");
        if (image != null && !image.equals("")) {
            byte[] decoded = Base64.decode(image, Base64.DEFAULT);
            ivProfilePic.setImageBitmap(BitmapFactory.decodeByteArray(decoded, 0, decoded.length));
        }
    }

    @Override
    protected void setUpPolyLine() {

    }

    @OnClick({R.id.ivProfilePic, R.id.tvChangePicture})
    public void onViewClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.account_change_picture)), REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            Toast.makeText(this, "This picture can't be used.", Toast.LENGTH_SHORT).show();
            return;
        }
        float scale = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        preferenceHelper.setStringPrefrence("user_image", Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
        ivProfilePic.setImageBitmap(bitmap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
}
