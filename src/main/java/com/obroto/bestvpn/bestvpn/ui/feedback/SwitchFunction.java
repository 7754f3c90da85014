/*
 * Adapts a Kotlin Function1 to an RxJava Function, and an integer fixed at construction picks
 * which of two static helpers receives the function and each input.
 */
package com.obroto.bestvpn.bestvpn.ui.feedback;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import ru.cloudpayments.sdk.viewmodel.PaymentProcessViewModel;

public final class SwitchFunction implements Function {
    public final Function1 function;
    public final int switching_field;

    public SwitchFunction(Function1 function1, int i) {
        this.switching_field = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Zero routes to the message-sending helper; any other value, negatives included, goes to
        // the payment view model's helper.
        switch (this.switching_field) {
            case 0:
                return MessagesViewModel.sendMessage$lambda2(this.function, obj);
            default:
                return PaymentProcessViewModel.d(this.function, obj);
        }
    }
}
