package com.JaltaVio.scud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pub.GetOrSavePramas;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** J1 without a server: saved 工号 and 密码 filled in, remember-password switch, empty field. */
    @Test
    public void launcherOpensWithSavedSignInAndChecksFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GetOrSavePramas.save(app, "20230001", "abc123", true, false);
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Robolectric.buildActivity(
                Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start)
                .setup().get();

        EditText gh = login.findViewById(R.id.gh);
        EditText mm = login.findViewById(R.id.mm);
        ImageView remember = login.findViewById(R.id.imageView2);
        assertEquals("20230001", gh.getText().toString());
        assertEquals("abc123", mm.getText().toString());
        assertEquals(R.drawable.pwd1, shadowOf(remember.getDrawable()).getCreatedFromResId());
        login.findViewById(R.id.jzmm).performClick();
        assertEquals(R.drawable.pwd2, shadowOf(remember.getDrawable()).getCreatedFromResId());
        login.findViewById(R.id.jzmm).performClick();
        assertEquals(R.drawable.pwd1, shadowOf(remember.getDrawable()).getCreatedFromResId());

        long end = System.currentTimeMillis() + 5000;
        while (!login.findViewById(R.id.dl).isEnabled() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(login.findViewById(R.id.dl).isEnabled());
        mm.setText("");
        login.findViewById(R.id.dl).performClick();
        assertEquals("请将用户名和密码填写完整！", ShadowToast.getTextOfLatestToast());
    }
}
