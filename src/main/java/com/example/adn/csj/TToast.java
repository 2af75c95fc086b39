/*
 * Shows short messages as toasts, falling back to the log when no toast is available. Each call
 * with a context builds a fresh toast on the application context and keeps it in a soft reference;
 * a null context reuses that last toast unless the garbage collector has cleared it or reset was
 * called.
 */
package com.example.adn.csj;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.SoftReference;

public final class TToast {
    private static SoftReference<Toast> sToast;

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(duration);
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            Log.i("TToast", "toast msg: " + msg);
        }
    }

    @SuppressLint("ShowToast")
    private static Toast getToast(Context context) {
        if (context == null) {
            return sToast != null ? sToast.get() : null;
        }

        Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        sToast = new SoftReference<>(toast);

        return toast;
    }

    public static void reset() {
        sToast = null;
    }
}
