/*
 * Builds the button screen in code and routes taps to ads. The activity's touch handler maps the
 * point where the finger lifts to a ButtonEnum, asks AdnContext for that network's ad and starts
 * it. When the screen is destroyed, AdnContext is told to tear down.
 */
package com.example.dell.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.example.adn.context.AdnContext;
import com.example.cavas.ButtonEnum;
import com.example.cavas.CustomButtonView;

/**
 * The button screen: one full-size CustomButtonView per network, stacked; a tap on a button starts
 * that network's ad.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        for (ButtonEnum buttonEnum : ButtonEnum.values()) {
            layout.addView(new CustomButtonView(this, buttonEnum));
        }
        setContentView(layout);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift ends a tap, so the down event of the same tap does not start a second ad.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ButtonEnum be = ButtonEnum.getEventType(event.getX(), event.getY());
            // getEventType gives null for points between or outside the buttons, and such taps do
            // nothing.
            if (be != null) {
                AdnContext.getAd(be, this).loadAdAndShow();
            }
        }
        // Every event is reported as handled, whether or not it hit a button.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdnContext.destroy();
    }
}
