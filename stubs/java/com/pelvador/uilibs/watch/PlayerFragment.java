// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// the video area of the watch fragments: the container the watch plays into, and a line that shows
// what the watch reports through its callback.
package com.pelvador.uilibs.watch;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.business.Watch;
import com.pelvador.business.widget.ContainerLayout;

abstract class PlayerFragment extends Fragment implements Watch.WatchEventCallback {

    ContainerLayout container;
    private TextView message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new ContainerLayout(getActivity());
        container.setBackgroundColor(Color.BLACK);
        message = new TextView(getActivity());
        message.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(message, params);
        return container;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        message.setText(errorMsg);
    }

    @Override
    public void onStateChanged(int stateCode) {
    }

    @Override
    public void onPelvadorPlayerStatue(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void videoInfo(int width, int height) {
    }
}
