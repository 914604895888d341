// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// the chat area; it shows what the chat server reports (there is no chat service here).
package com.pelvador.uilibs.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvador.business.ChatServer;

import java.util.List;

public class ChatFragment extends Fragment implements ChatServer.ChatRecordCallback {

    private TextView message;
    private String text;

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        message = new TextView(getActivity());
        message.setText(text);
        return message;
    }

    @Override
    public void onDataLoaded(List<ChatServer.ChatInfo> list) {
    }

    @Override
    public void onFailed(int errorcode, String messaage) {
        text = messaage;
        if (message != null) message.setText(text);
    }
}
