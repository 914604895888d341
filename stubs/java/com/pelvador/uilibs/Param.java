// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// what a watch screen is opened with: the webinar to watch.
package com.pelvador.uilibs;

import java.io.Serializable;

public class Param implements Serializable {
    public String watchId;
}
