/*
 * Gives a focusable text field a length cap, an integer error callback, a finish-editing callback
 * and boolean validation against a TextKt ruleset.
 */
package ui.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import rpc.TextKt;

public interface InputField {
    void focus();

    boolean getHasFocus();

    String getTextFieldValue();

    void setMaxLength(int maxLength);

    void setOnError(Function1<? super Integer, Unit> function1);

    void setOnFinishEditing(Function0<Unit> function0);

    boolean validate(TextKt ruleset);
}
