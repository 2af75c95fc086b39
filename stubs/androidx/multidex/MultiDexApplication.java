// Stand-in for androidx.multidex (no registry here serves it): an Application. On the API levels
// this app runs on, multidex needs no install step.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
