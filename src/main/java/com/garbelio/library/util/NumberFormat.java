/*
 * Converts numeric text to an int through BigDecimal, dropping any fractional part.
 */
package com.garbelio.library.util;

import java.math.BigDecimal;

public class NumberFormat {
    public static int toInt(String str){

        BigDecimal bigDecimal = new BigDecimal(str);

        // For example, "12.7" gives 12 and "-3.9" gives -3.
        return bigDecimal.intValue();
    }
}
