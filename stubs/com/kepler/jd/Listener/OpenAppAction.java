// Stand-in for Kepler's (JD's shopping SDK, not served by any registry) status callback.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status);
}
