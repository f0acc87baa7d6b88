/*
 * Checked exception type carrying no message, cause or extra fields.
 */
package com.jalretia.carbonio.usermanagement.exceptions;

public class BadRequest extends Exception {

}
