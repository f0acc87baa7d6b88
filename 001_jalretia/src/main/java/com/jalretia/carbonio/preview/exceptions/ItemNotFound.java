/*
 * Checked exception with no fields or message, built only through its implicit no-argument
 * constructor.
 */
package com.jalretia.carbonio.preview.exceptions;

public class ItemNotFound extends Exception {

}
