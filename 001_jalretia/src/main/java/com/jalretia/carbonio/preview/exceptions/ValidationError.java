/*
 * Checked exception carrying no data; only the implicit no-argument constructor is available.
 */
package com.jalretia.carbonio.preview.exceptions;

public class ValidationError extends Exception {

}
