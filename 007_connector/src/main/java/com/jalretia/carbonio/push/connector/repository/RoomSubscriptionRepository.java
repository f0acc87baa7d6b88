/*
 * Lookup contract that resolves a room, which carries its subscriptions, from its identifier.
 */
package com.jalretia.carbonio.push.connector.repository;

import com.jalretia.carbonio.push.connector.data.entity.Room;

import java.util.Optional;

public interface RoomSubscriptionRepository {

  Optional<Room> getById(String id);
}
