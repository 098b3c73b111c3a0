/*
 * Stand-in for androidx.viewbinding, which no registry serves: the binding type that the generated
 * bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
