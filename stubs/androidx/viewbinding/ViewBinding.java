// Stand-in for androidx.viewbinding:viewbinding (not served by the registries): the interface that the
// generated *Binding classes in the tree implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
