// Stand-in for the Toaster library (no registry here serves it): init keeps the application and
// the style it is given.
package com.hjq.toast;

import android.app.Application;

import com.hjq.toast.style.WhiteToastStyle;

public class Toaster {
    private static Application application;
    private static WhiteToastStyle style;

    public static void init(Application app, WhiteToastStyle toastStyle) {
        application = app;
        style = toastStyle;
    }
}
