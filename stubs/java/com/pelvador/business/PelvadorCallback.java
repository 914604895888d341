// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// hands an error to a request callback.
package com.pelvador.business;

import com.pelvador.business.data.RequestCallback;

public class PelvadorCallback {

    public static void ErrorCallback(RequestCallback callback, int errorCode, String reason) {
        if (callback != null) callback.onError(errorCode, reason);
    }
}
