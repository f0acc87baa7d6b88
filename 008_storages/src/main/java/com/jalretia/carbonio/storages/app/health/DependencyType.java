/*
 * Marks whether a reported health dependency is optional or required.
 */
package com.jalretia.carbonio.storages.app.health;

public enum DependencyType {

  OPTIONAL,
  REQUIRED
}
