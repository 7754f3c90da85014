/*
 * Wraps an AuthFlowHandler in a final field as an a_2.a_3 implementation and adds no behaviour of
 * its own.
 */
package app.auth2;

import com.firebase.ui.auth.util.ui.a_2;

public final class AuthUiListener implements a_2.a_3 {
    public final AuthFlowHandler viewModel;

    public AuthUiListener(AuthFlowHandler authFlowHandler) {
        this.viewModel = authFlowHandler;
    }
}
