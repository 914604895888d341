// Stand-in for the load-more fork of ultra-ptr (not served here; ultra-ptr 1.0.11 serves the rest):
// only the members this app calls; loading more is possible once the content can't scroll further down.
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler2 extends PtrDefaultHandler implements PtrHandler2 {

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return content != null && !content.canScrollVertically(1);
    }
}
