/*
 * Stores the application context statically in onCreate, so code without a Context, such as
 * WordLab, can reach the assets; getContext gives null before that.
 */
package pub.kaoyan.a502;

import android.app.Application;
import android.content.Context;

public class App500 extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
