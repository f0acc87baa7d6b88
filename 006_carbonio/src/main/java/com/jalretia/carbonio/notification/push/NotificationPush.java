/*
 * Builds a Guice injector from BootModule, takes its Boot instance and calls boot.
 */
package com.jalretia.carbonio.notification.push;

import com.google.inject.Guice;

public class NotificationPush {

  public static void main(String[] args) throws Exception {
    Guice.createInjector(new BootModule()).getInstance(Boot.class).boot();
  }
}
