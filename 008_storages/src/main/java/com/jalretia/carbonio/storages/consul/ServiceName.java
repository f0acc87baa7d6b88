/*
 * Names a Consul service; the private constructor limits instances to the single constant, whose
 * text forms the key path.
 */
package com.jalretia.carbonio.storages.consul;

public class ServiceName {

  public static final ServiceName powerstore = new ServiceName("carbonio-powerstore");

  private final String value;

  private ServiceName(String s) {
    value = s;
  }

  @Override
  public String toString() {
    return value;
  }
}
