/*
 * Declares a utility class with no fields or methods.
 */
package com.garbelio.library.util;

public class ContactUtils {

}
