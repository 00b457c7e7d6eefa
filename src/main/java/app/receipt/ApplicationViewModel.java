/*
 * View model that only passes the Application to AndroidViewModel and adds no state or behaviour.
 */
package app.receipt;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import androidx.annotation.NonNull;

public class ApplicationViewModel extends AndroidViewModel {
    public ApplicationViewModel(@NonNull Application application) {
        super(application);
    }
}
