/*
 * Checked exception type with no message, cause or extra fields.
 */
package com.jalretia.carbonio.usermanagement.exceptions;

public class UnAuthorized extends Exception {

}
