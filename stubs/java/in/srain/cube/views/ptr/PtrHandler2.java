// Stand-in for the load-more fork of ultra-ptr (not served here; ultra-ptr 1.0.11 serves the rest):
// only the members this app calls; a PtrHandler that can also load more at the end of the content.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 extends PtrHandler {

    /** Whether a pull up may start loading more; footer may be null. */
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
