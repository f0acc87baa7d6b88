/*
 * Checked exception with no state of its own; only its implicit no-argument constructor exists.
 */
package com.jalretia.carbonio.preview.exceptions;

public class BadRequest extends Exception {

}
