/*
 * Tests the CSJ reward ad through the stubbed TTAdNative and MediationManager. On a successful
 * load, the ad is reported to a loopback Backend with adn=CSJ and the stub's showEcpm, and then
 * MainActivity is started. A failed load only shows a toast and starts nothing.
 */
package com.example.adn.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.MediationManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.example.Backend;
import com.example.adn.context.AdnContext;
import com.example.cavas.ButtonEnum;
import com.example.dell.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CsjAdServiceImplTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void reset() {
        // These are static stub knobs that outlive a test, so they are reset after each one.
        MediationManager.showEcpm = "";
        TTAdNative.failingLoads.clear();
    }

    @Test
    public void loadShowsTheAdReportsItsEcpmAndReturnsToMain() throws Exception {
        MediationManager.showEcpm = "321";
        try (Backend backend = new Backend()) {
            AdnContext.getAd(ButtonEnum.CSJ, activity).loadAdAndShow();
            // Runs the callbacks the stubs posted, which show the ad and send the report.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(backend.received("/api/user/overAdvice?token=&adn=CSJ&ecpm=321"));
        }
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadErrorOnlyToastsAndDestroyBeforeLoadDoesNothing() {
        // destroy on a new service, before any load, must not throw.
        new CsjAdServiceImpl().destroy();
        // Makes the stub's load fail for the code id the service requests.
        TTAdNative.failingLoads.add("YOUR_CSJ_CODE_ID");
        AdnContext.getAd(ButtonEnum.CSJ, activity).loadAdAndShow();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast joins the stub's error code with its message for the failed id.
        assertEquals("fail: errCode: 40001, errMsg: no ad for YOUR_CSJ_CODE_ID", ShadowToast.getTextOfLatestToast());
        // A failed load starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
