// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// how a request reports its failure.
package com.pelvador.business.data;

public interface RequestCallback {
    void onError(int errorCode, String reason);
}
