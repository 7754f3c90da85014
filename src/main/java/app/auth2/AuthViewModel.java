/*
 * Android view model typed to PhoneUiState, built from the Application and adding nothing to its
 * base.
 */
package app.auth2;

import android.app.Application;

import e4.PhoneUiState;
import n4.BaseAndroidViewModel;

public final class AuthViewModel extends BaseAndroidViewModel<PhoneUiState> {
    public AuthViewModel(Application app) {
        super(app);
    }
}
