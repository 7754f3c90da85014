/*
 * Static helpers that turn small integer codes into fixed strings or booleans and back, join
 * strings, and search AnchorTypes. Codes start at 1; unknown codes either throw
 * NullPointerException or return the literal text "null", depending on the method. An instance
 * also acts as an RxJava Function that maps a Throwable to ErrorFallback.DEFAULT.
 */
package pay.model;

import io.reactivex.functions.Function;

import java.util.NoSuchElementException;

import enums.AnchorTypes;
import results.ErrorFallback;

public final class EnumMappings implements Function {
    /**
     * Scans AnchorTypes.values(3) for the value whose codeOf equals code; a second match throws
     * IllegalArgumentException and no match throws NoSuchElementException, so exactly one value
     * must match.
     */
    public static final int findSingleMatch(int code) {
        int[] values = AnchorTypes.values(3);
        boolean found = false;
        int match = 0;
        for (int value : values) {
            if (AnchorTypes.codeOf(value) == code) {
                if (found) {
                    throw new IllegalArgumentException("Array contains more than one matching element.");
                }
                match = value;
                found = true;
            }
        }
        if (found) {
            return match;
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }


    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Appends the four parts to sb itself and returns its full text, including anything sb held
     * before the call.
     */
    public static String appendAll(StringBuilder sb, String part1, String part2, String part3, String part4) {
        sb.append(part1);
        sb.append(part2);
        sb.append(part3);
        sb.append(part4);
        return sb.toString();
    }

    @Override
    public Object apply(Object o) {
        // Returns ErrorFallback.DEFAULT for any Throwable; an argument that is not a Throwable
        // fails the cast with ClassCastException.
        final Throwable error = (Throwable) o;
        return ErrorFallback.DEFAULT;
    }

    /**
     * Codes 1 to 3 give false and 4 to 5 give true; any other code, such as 0 or 6, throws
     * NullPointerException.
     */
    public static boolean isPersistent(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return false;
        }
        if (i == 4) {
            return true;
        }
        if (i == 5) {
            return true;
        }
        throw null;
    }

    /**
     * Codes 1 to 6 each give a fixed suffix string, for example 2 gives "_astui"; other codes
     * throw NullPointerException.
     */
    public static String suffixOf(int i) {
        if (i == 1) {
            return "_as";
        }
        if (i == 2) {
            return "_astui";
        }
        if (i == 3) {
            return "_astfd";
        }
        if (i == 4) {
            return "_asti";
        }
        if (i == 5) {
            return "_fs";
        }
        if (i == 6) {
            return "_bs";
        }
        throw null;
    }
    public static String cardTypeName(int i) {
        if (i == 1) {
            return "Card";
        }
        throw null;
    }
    /**
     * Inverse of parseSubscriptionStatus: 2 gives "Active", and parseSubscriptionStatus("Active")
     * gives 2; codes outside 1 to 3 throw NullPointerException.
     */
    public static String subscriptionStatusName(int i) {
        if (i == 1) {
            return "UserConfigured";
        }
        if (i == 2) {
            return "Active";
        }
        if (i == 3) {
            return "Obsolete";
        }
        throw null;
    }
    /**
     * Unknown codes return the four-letter string "null", not a null reference, so a caller's ==
     * null test never matches.
     */
    public static String paymentMethodTypeLabel(int i) {
        if (i == 1) {
            return "Card";
        }
        return "null";
    }
    public static String platformLabel(int i) {
        if (i == 1) {
            return "ANDROID";
        }
        return "null";
    }
    /**
     * Codes 1 to 8 map to anchor names in order, for example 4 gives "LEFT"; other codes give the
     * string "null".
     */
    public static String anchorTypeLabel(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (i == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (i == 4) {
            return "LEFT";
        }
        if (i == 5) {
            return "RIGHT";
        }
        if (i == 6) {
            return "TOP";
        }
        if (i == 7) {
            return "BOTTOM";
        }
        if (i == 8) {
            return "BASELINE";
        }
        return "null";
    }
    public static String registrationStatusName(int i) {
        if (i == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (i == 2) {
            return "NOT_GENERATED";
        }
        if (i == 3) {
            return "UNREGISTERED";
        }
        if (i == 4) {
            return "REGISTERED";
        }
        if (i == 5) {
            return "REGISTER_ERROR";
        }
        return "null";
    }
    public static String resultCodeLabel(int i) {
        if (i == 1) {
            return "OK";
        }
        if (i == 2) {
            return "BAD_CONFIG";
        }
        if (i == 3) {
            return "AUTH_ERROR";
        }
        return "null";
    }
    /**
     * Inverse of paymentMethodTypeLabel for its single known value: "Card" gives 1, null throws
     * NullPointerException, and any other name throws IllegalArgumentException that quotes it.
     */
    public static int parsePaymentMethodType(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (!name.equals("Card")) {
            throw new IllegalArgumentException("No enum constant com.yandex.pay.core.data.PaymentMethodType.".concat(name));
        }
        return 1;
    }
    /**
     * Matching is exact and case-sensitive, so "active" throws IllegalArgumentException while
     * "Active" gives 2.
     */
    public static int parseSubscriptionStatus(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("UserConfigured")) {
            return 1;
        }
        if (name.equals("Active")) {
            return 2;
        }
        if (!name.equals("Obsolete")) {
            throw new IllegalArgumentException("No enum constant com.github.shadowsocks.database.Profile.SubscriptionStatus."
                    .concat(name));
        }
        return 3;
    }

}
