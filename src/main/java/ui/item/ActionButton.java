/*
 * Gives a refreshable button four states, a disabled flag, a title and a click callback, all set
 * by the caller.
 */
package ui.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ActionButton extends Item<ActionButton> {

    enum State {
        PROGRESS,
        DONE,
        NORMAL,
        ERROR
    }

    void setDisabled(boolean disabled);

    void setOnClick(Function0<Unit> function0);

    void setState(State state);

    void setTitle(String title);
}
