/*
 * Robolectric test that follows the profile picture from the account screen to the side menu. It
 * signs in a fresh user and opens the account screen from the side menu's third entry. It checks
 * name, phone and e-mail, then feeds a red 400 by 200 PNG as the picker's result. Last, it checks
 * both the Base64 image stored under user_image and the bitmap the menu shows once the host
 * resumes.
 */
package Dravoria.zcars.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.fragments.SideMenuFragment;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSettingsActivityTest {

    @Test
    public void showsUserAndPickedPictureIsStoredForTheSideMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = TestSupport.signIn(app);
        BasePreferenceHelper preferences = new BasePreferenceHelper(app);
        // A bare FragmentActivity hosts the menu fragment, so the menu can be tested without the
        // app's main screen.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, SideMenuFragment.newInstance()).commitNow();
        ListView menu = host.get().findViewById(R.id.lvLeftDrawer);
        // Without populateItems the ListView has no child views yet, and getChildAt(2) would be
        // null.
        shadowOf(menu).populateItems();
        // Position and id 2 are the third entry, which must open the account settings screen.
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(AccountSettingsActivity.class.getName(), intent.getComponent().getClassName());

        // The captured intent is reused, so the screen gets exactly what the menu sent.
        Activity settings = Robolectric.buildActivity(AccountSettingsActivity.class, intent).setup().get();
        assertEquals("Test Rider", text(settings, R.id.tvName));
        assertEquals(phone, text(settings, R.id.tvPhone));
        assertEquals(phone + "@mail.example", text(settings, R.id.tvEmail));
        // Nothing is stored under user_image before a picture is picked.
        assertNull(preferences.getStringPrefrence("user_image"));

        settings.findViewById(R.id.ivProfilePic).performClick();
        TestSupport.idle();
        // The click asks for an image through a chooser, and its result is delivered by hand
        // below.
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        Bitmap red = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The reply's data points at the file written above, and receiving it runs the screen's
        // result handling.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        byte[] stored = Base64.decode(preferences.getStringPrefrence("user_image"), Base64.DEFAULT);
        // The picture was 400 wide and comes back 256 wide, so the screen scales it down before
        // storing it.
        assertEquals(256, BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
        settings.finish();
        // Pausing and resuming the host is what makes the menu show the new picture, and the
        // checks below depend on that reload.
        host.pause().resume();
        Bitmap shown = ((BitmapDrawable) ((ImageView) host.get().findViewById(R.id.rivProfilePic)).getDrawable()).getBitmap();
        assertEquals(256, shown.getWidth());
        // (128, 64) is the centre if the 2:1 shape is kept at 256 by 128. The loose colour bounds
        // allow for re-encoding.
        int pixel = shown.getPixel(128, 64);
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
