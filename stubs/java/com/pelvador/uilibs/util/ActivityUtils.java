// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// adds a fragment to an activity's container.
package com.pelvador.uilibs.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class ActivityUtils {

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
