-- The chats tables that Room and Subscription map (the chats service owns them; this is their
-- plainest form, for filling rooms by hand).
CREATE SCHEMA IF NOT EXISTS chats;

CREATE TABLE IF NOT EXISTS chats.room (
  id   VARCHAR(64) NOT NULL PRIMARY KEY,
  name VARCHAR(128),
  type VARCHAR(32) NOT NULL
);

CREATE TABLE IF NOT EXISTS chats.subscription (
  user_id VARCHAR(64) NOT NULL,
  room_id VARCHAR(64) NOT NULL REFERENCES chats.room (id),
  PRIMARY KEY (user_id, room_id)
);
