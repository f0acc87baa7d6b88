package com.jalretia.carbonio.files.rest.types.health;

/**
 * Dependencies for a service to be up and running
 */
public enum DependencyType {
	/**
	 * Declaration order fixes ordinal(): OPTIONAL is 0 and REQUIRED is 1.
	 */
	OPTIONAL,
	REQUIRED
}
