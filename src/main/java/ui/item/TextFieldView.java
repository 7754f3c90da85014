/*
 * Gives a focusable text field a value that can be read and set, a string-to-string content
 * formatter, a length cap, an integer error callback and validation against a TextKt ruleset.
 */
package ui.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import rpc.TextKt;

public interface TextFieldView {
    void clearFocus();

    void focus();

    boolean getHasFocus();

    String getTextFieldValue();

    void setContentFormatter(Function1<? super String, String> function1);

    void setMaxLength(int maxLength);

    void setOnError(Function1<? super Integer, Unit> function1);

    void setOnFinishEditing(Function0<Unit> function0);

    void setTextFieldValue(String textFieldValue);

    boolean validate(TextKt ruleset);
}
