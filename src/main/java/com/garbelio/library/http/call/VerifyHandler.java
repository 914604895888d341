/*
 * Base of a chain of responsibility: each handler holds its successor in verifyHandler and calls
 * its verify to continue.
 */
package com.garbelio.library.http.call;

import com.zhy.http.okhttp.builder.PostFormBuilder;

public abstract class VerifyHandler {

    protected VerifyHandler verifyHandler;

    public void setVerifyHandler(VerifyHandler verifyHandler) {
        this.verifyHandler = verifyHandler;
    }

    /**
     * The order is fixed as basics, single file, file arrays, params; params has no successor and
     * ends the chain by sending the request.
     */
    public static VerifyHandler creatHandler() {
        VerifyHandler basicsVerify = new BasicsVerifyHandler();
        VerifyHandler paramsVerify = new ParamsVerifyHandler();
        VerifyHandler fileVerify = new FileVerifyHandler();
        VerifyHandler filesVerify = new FilesVerifyHandler();
        basicsVerify.setVerifyHandler(fileVerify);
        filesVerify.setVerifyHandler(paramsVerify);
        fileVerify.setVerifyHandler(filesVerify);
        return basicsVerify;
    }

    public abstract <T> void verify(HttpCallBack requestResult, HttpBuilder httpBuilder, PostFormBuilder builder, Class<T> z);
}
