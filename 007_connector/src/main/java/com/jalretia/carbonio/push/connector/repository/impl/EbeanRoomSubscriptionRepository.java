/*
 * Reads rooms through the injected Ebean Database, loading each room together with its
 * subscriptions.
 */
package com.jalretia.carbonio.push.connector.repository.impl;

import com.google.inject.Inject;
import com.jalretia.carbonio.push.connector.data.entity.Room;
import com.jalretia.carbonio.push.connector.repository.RoomSubscriptionRepository;
import io.ebean.Database;
import java.util.Optional;

public class EbeanRoomSubscriptionRepository implements RoomSubscriptionRepository {

  private final Database db;

  @Inject
  public EbeanRoomSubscriptionRepository(Database db) {
    this.db = db;
  }

  /**
   * The room with its subscriptions.
   */
  @Override
  public Optional<Room> getById(String id) {
    // fetch loads the subscriptions along with the room, and findOneOrEmpty gives an empty
    // Optional when no room has this id.
    return db.find(Room.class).fetch("subscriptions").where().idEq(id).findOneOrEmpty();
  }
}
