/*
 * Gives a focusable text field a content formatter that receives the Editable and a boolean,
 * integer error reports through a callback, and validation against a TextKt ruleset that returns
 * true or false.
 */
package ui.item;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import functions.ResolverFunction;

import rpc.TextKt;

public interface FormattedInputField {
    void clearFocus();

    void focus();

    boolean getHasFocus();

    String getTextFieldValue();

    void setContentFormatter(ResolverFunction<? super Editable, ? super Boolean, Unit> formatter);

    void setOnError(Function1<? super Integer, Unit> function1);

    void setOnFinishEditing(Function0<Unit> function0);

    void setOnValueChanged(Function0<Unit> function0);

    boolean validate(TextKt ruleset);
}
