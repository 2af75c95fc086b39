/*
 * Checks the button screen. The layout must hold one CustomButtonView per ButtonEnum, in
 * declaration order. Taps are mapped through ButtonEnum.getEventType, and a tap that hits a button
 * starts that network's ad exactly once.
 */
package com.example.dell.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.example.cavas.ButtonEnum;
import com.example.cavas.CustomButtonView;
import com.example.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonDrawsItselfAndATapStartsItsNetworksAdOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup layout = activity.findViewById(android.R.id.content);
        // The FrameLayout that MainActivity builds is the first child of the content view.
        ViewGroup buttons = (ViewGroup) layout.getChildAt(0);
        ButtonEnum[] shown = new ButtonEnum[buttons.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((CustomButtonView) buttons.getChildAt(i)).buttonEnum;
        }
        // The order of the views must match ButtonEnum.values() exactly.
        assertArrayEquals(ButtonEnum.values(), shown);

        // (50, 250) lies outside every button, so no toast appears and no activity starts.
        tap(activity, 50, 250);
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // (200, 250) is inside the CSJ button: the ad plays and MainActivity is started.
        tap(activity, 200, 250);
        assertTrue(ShadowToast.showedToast("reward onVideoComplete"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second check finds no further start, so one tap's down and up events start only one
        // ad.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // (200, 450) hits KS, and afterwards the saved ks_status string must read "1".
        tap(activity, 200, 450);
        assertEquals("1", SharedPreferencesUtils.getString(activity, "ks_status"));
        assertTrue(ShadowToast.showedToast("KS广告播放完成"));
    }

    @Test
    public void eventTypeIsOffsetByAHundredCountsEdgesAndMissesGiveNull() {
        // CSJ covers x 100 to 300 and y 200 to 300 with its edges included, as the checks at (100,
        // 200) and (300, 300) show.
        assertEquals(ButtonEnum.CSJ, ButtonEnum.getEventType(200, 250));
        // y 150 lies above the first button, and 350 lies in the gap before KS at y 400.
        assertNull(ButtonEnum.getEventType(200, 150));
        assertEquals(ButtonEnum.CSJ, ButtonEnum.getEventType(100, 200));
        assertEquals(ButtonEnum.CSJ, ButtonEnum.getEventType(300, 300));
        assertEquals(ButtonEnum.KS, ButtonEnum.getEventType(300, 400));
        // BD is hit at y 900.
        assertEquals(ButtonEnum.BD, ButtonEnum.getEventType(200, 900));
        // x 301 is one pixel past the right edge.
        assertNull(ButtonEnum.getEventType(301, 250));
        assertNull(ButtonEnum.getEventType(200, 350));
    }

    private static void tap(MainActivity activity, float x, float y) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Only the up event starts an ad, and idle() then runs whatever the ad posted.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
