// Stand-in for Google Mobile Ads (AdMob, play-services-ads): the app calls it by the obfuscated names of one
// build (u5 = com.google.android.gms.ads), which no served artifact holds, and the served one can't sit beside
// these internals. Java, so that the app's overrides may take the error as nullable or not.
package u5;

/** AdListener */
public abstract class c_2 {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(m_2 error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
