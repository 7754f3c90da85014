/*
 * Gives a refreshable checkout button five states, a disabled flag, a displayed value string and a
 * click callback.
 */
package ui.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CheckoutButton2 extends Item<CheckoutButton2> {

    enum State {
        LOADING,
        CHECKING_OUT,
        CHECKED_OUT,
        NORMAL,
        ERROR
    }

    void setDisabled(boolean disabled);

    void setOnClick(Function0<Unit> function0);

    void setState(State state);

    void setValue(String value);
}
