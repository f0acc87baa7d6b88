package com.jalretia.carbonio.storages.app.blob;

/**
 * The upload would take the account past its quota.
 */
public class QuotaExceededException extends Exception {

	public QuotaExceededException(String message) {
		super(message);
	}
}
