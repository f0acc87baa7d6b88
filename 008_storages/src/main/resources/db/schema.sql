-- Tables of the storages service, as the jOOQ classes in database/powerstore describe them.
CREATE SCHEMA IF NOT EXISTS powerstore;

CREATE TABLE IF NOT EXISTS powerstore.metadata_files (
  node        CHAR(36)     NOT NULL,
  version     INTEGER      NOT NULL,
  volume_id   VARCHAR(32)  NOT NULL,
  file_size   BIGINT       CHECK (file_size >= 0),
  digest      VARCHAR(256) NOT NULL,
  compression SMALLINT     NOT NULL,
  created     TIMESTAMP(6) NOT NULL,
  modified    TIMESTAMP(6) NOT NULL,
  last_access TIMESTAMP(6),
  account_id  VARCHAR(256) NOT NULL,
  deleted     BOOLEAN      DEFAULT FALSE,
  server_id   CHAR(36)     NOT NULL,
  PRIMARY KEY (node, version, server_id)
);

CREATE TABLE IF NOT EXISTS powerstore.metadata_chats (
  node        CHAR(36)     NOT NULL,
  volume_id   VARCHAR(32)  NOT NULL,
  file_size   BIGINT       CHECK (file_size >= 0),
  digest      VARCHAR(256) NOT NULL,
  compression SMALLINT     NOT NULL,
  created     TIMESTAMP(6) NOT NULL,
  modified    TIMESTAMP(6) NOT NULL,
  last_access TIMESTAMP(6),
  account_id  VARCHAR(256) NOT NULL,
  deleted     BOOLEAN      DEFAULT FALSE,
  server_id   CHAR(36)     NOT NULL,
  PRIMARY KEY (node, server_id)
);

CREATE TABLE IF NOT EXISTS powerstore.config (
  attribute_name VARCHAR(256) NOT NULL,
  account_id     VARCHAR(256) NOT NULL,
  value          BIGINT,
  PRIMARY KEY (attribute_name, account_id)
);

CREATE TABLE IF NOT EXISTS powerstore.cosconfig (
  attribute_name VARCHAR(256) NOT NULL,
  cos_id         VARCHAR(256) NOT NULL,
  value          BIGINT,
  PRIMARY KEY (attribute_name, cos_id)
);

CREATE TABLE IF NOT EXISTS powerstore.dbinfo (
  major   INTEGER      NOT NULL,
  minor   INTEGER      NOT NULL,
  micro   INTEGER      NOT NULL,
  created TIMESTAMP(6) NOT NULL
);
