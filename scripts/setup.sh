#!/usr/bin/env bash
# Prepares this machine for the services and their tests, from the project's root:
# - in the local PostgreSQL (127.0.0.1:5432, user postgres, trust auth), each service's database
#   and user, named as the Consul stand-in's data gives them, and the schema its main code ships;
# - the APNs signing key where the notification-push service reads it (the stand-in's key).
set -euo pipefail
cd "$(dirname "$0")/.."
export PGOPTIONS="--client-min-messages=warning"
psql="psql -h 127.0.0.1 -U postgres -v ON_ERROR_STOP=1 -q"
database() { # name, schema file
  $psql -tc "SELECT 1 FROM pg_roles WHERE rolname = '$1'" | grep -q 1 \
    || $psql -c "CREATE ROLE $1 LOGIN PASSWORD '$1'"
  $psql -tc "SELECT 1 FROM pg_database WHERE datname = '$1'" | grep -q 1 \
    || $psql -c "CREATE DATABASE $1 OWNER $1"
  psql -h 127.0.0.1 -U "$1" -d "$1" -v ON_ERROR_STOP=1 -q -f "$2"
}
database storages 008_storages/src/main/resources/db/schema.sql
database notification_push 006_carbonio/src/main/resources/db/schema.sql
database ws_collaboration 007_connector/src/main/resources/db/chats-schema.sql
mkdir -p /etc/carbonio/notification-push
cp stubs/data/apns-auth-key.p8 /etc/carbonio/notification-push/apns-auth-key.p8
