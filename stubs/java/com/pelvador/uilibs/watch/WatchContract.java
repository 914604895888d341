// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// the watch screen and its presenter.
package com.pelvador.uilibs.watch;

import android.app.Activity;

public interface WatchContract {

    interface WatchView {
        void showToast(String toast);

        void showToast(int toast);

        Activity getActivity();

        int changeOrientation();

        void setPresenter(WatchPresenter presenter);
    }

    interface WatchPresenter {
    }
}
