// Stand-in for Google Mobile Ads (AdMob, play-services-ads): the app calls it by the obfuscated names of one
// build (u5 = com.google.android.gms.ads), which no served artifact holds, and the served one can't sit beside
// these internals. Java, so that the app's overrides may take the error as nullable or not.
package u5;

/** AdError */
public class a_2 {
    public static final String DOMAIN = "com.google.android.gms.ads";
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return DOMAIN;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + DOMAIN + " }";
    }
}
