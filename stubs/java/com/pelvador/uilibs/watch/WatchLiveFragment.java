// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// the live video area; its presenter starts the watch once the area is there.
package com.pelvador.uilibs.watch;

import android.os.Bundle;

public class WatchLiveFragment extends PlayerFragment {

    WatchLivePresenter presenter;

    public static WatchLiveFragment newInstance() {
        return new WatchLiveFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter != null) presenter.start();
    }
}
