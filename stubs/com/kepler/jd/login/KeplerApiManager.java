// Stand-in for Kepler (JD's shopping SDK, not served by any registry): opens a page in whatever app views the link.
package com.kepler.jd.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import org.json.JSONException;

public class KeplerApiManager {
    /** The status reported once the page has been handed on. */
    public static final int OPENED = 1;

    public static KeplerApiManager getWebViewService() {
        return new KeplerApiManager();
    }

    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context, OpenAppAction action,
                              int timeout) throws JSONException {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        action.onStatus(OPENED);
    }
}
