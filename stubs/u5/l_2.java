// Stand-in for Google Mobile Ads (AdMob, play-services-ads): the app calls it by the obfuscated names of one
// build (u5 = com.google.android.gms.ads), which no served artifact holds, and the served one can't sit beside
// these internals. Java, so that the app's overrides may take the error as nullable or not.
package u5;

/** FullScreenContentCallback */
public abstract class l_2 {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a_2 error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
