-- The table that the Token entity maps.
CREATE SCHEMA IF NOT EXISTS notification;

CREATE TABLE IF NOT EXISTS notification.token (
  id          UUID         NOT NULL PRIMARY KEY,
  user_id     UUID         NOT NULL,
  device_id   VARCHAR(32)  NOT NULL,
  app         VARCHAR(16)  NOT NULL,
  device_type VARCHAR(16)  NOT NULL,
  value       VARCHAR(256) NOT NULL,
  last_update TIMESTAMP WITH TIME ZONE
);
