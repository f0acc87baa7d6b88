package com.jalretia.carbonio.files.netty.utilities;

/**
 * Interface for validating each scope's specific allowed endpoints
 */
public interface JWTScopeValidator {

	/**
	 * Each JWTScope constant gives its own rule; a null uri makes Pattern.matcher throw.
	 */
	boolean isURIAllowed(final String uri);
}
