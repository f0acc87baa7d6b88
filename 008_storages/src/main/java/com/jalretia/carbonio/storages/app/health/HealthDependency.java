/*
 * Contract for one health probe that returns a dependency's status snapshot.
 */
package com.jalretia.carbonio.storages.app.health;

public interface HealthDependency {

  ServiceHealth check();
}
