// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// reads no device identifier.
package com.pelvador.business.utils;

import android.content.Context;

public class PhoneUtil {

    public static String getIMEI(Context context) {
        return "";
    }
}
