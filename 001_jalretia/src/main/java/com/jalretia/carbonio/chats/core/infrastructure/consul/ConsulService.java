/*
 * Declares a lookup of healthy service UUIDs by name and address.
 */
package com.jalretia.carbonio.chats.core.infrastructure.consul;

import java.util.List;
import java.util.UUID;

public interface ConsulService {
  List<UUID> getHealthyServices(String name, String address);
}
