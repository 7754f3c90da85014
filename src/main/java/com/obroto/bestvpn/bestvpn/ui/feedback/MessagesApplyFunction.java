/*
 * Adapts a Kotlin Function1 to an RxJava Function by passing it and each input value to the
 * messages view model's file-loading helper and returning that result.
 */
package com.obroto.bestvpn.bestvpn.ui.feedback;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class MessagesApplyFunction implements Function {
    public final Function1 function;

    public MessagesApplyFunction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return MessagesViewModel.loadFiles$lambda13(this.function, obj);
    }
}
