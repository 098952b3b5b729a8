// Stand-in for Kepler's (JD's shopping SDK, not served by any registry) extra parameters of a page; the app sets none.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
