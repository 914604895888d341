/*
 * Integer mode codes: -1 for unknown, then 0, 1 and 2 for horizontal, vertical and grid.
 */
package com.garbelio.library.util.decoration;

public final class RVItemDecorationConst {

    public static final int MODE_UNKNOWN = -1;
    public static final int MODE_HORIZONTAL = 0;
    public static final int MODE_VERTICAL = 1;
    public static final int MODE_GRID = 2;

}
