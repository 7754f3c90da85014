// Stand-in for Google Mobile Ads (AdMob, play-services-ads): the app calls it by the obfuscated names of one
// build (u5 = com.google.android.gms.ads), which no served artifact holds, and the served one can't sit beside
// these internals. Java, so that the app's overrides may take the error as nullable or not.
package u5;

/** LoadAdError */
public class m_2 extends a_2 {
    /** The request had no usable ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public m_2(int code, String message) {
        super(code, message);
    }
}
