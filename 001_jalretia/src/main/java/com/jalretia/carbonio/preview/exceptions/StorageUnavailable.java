/*
 * Stateless checked exception; callers can only create it with the implicit no-argument
 * constructor.
 */
package com.jalretia.carbonio.preview.exceptions;

public class StorageUnavailable extends Exception {

}
