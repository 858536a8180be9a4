// Stand-in for androidx.viewbinding.ViewBinding (viewbinding library, not served).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
