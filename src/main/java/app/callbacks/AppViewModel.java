/*
 * Abstract view-model base that only passes the Application up to BaseViewModel.
 */
package app.callbacks;

import android.app.Application;

import app.viewmodel.BaseViewModel;

public abstract class AppViewModel<T> extends BaseViewModel<T> {
    public AppViewModel(Application application) {
        super(application);
    }
}
