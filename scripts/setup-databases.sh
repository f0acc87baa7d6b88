#!/usr/bin/env bash
# Creates, in the local PostgreSQL (127.0.0.1:5432, user postgres, trust auth), the storages
# database and user that the Consul stand-in's data names, and loads the storages schema.
set -euo pipefail
cd "$(dirname "$0")/.."
psql="psql -h 127.0.0.1 -U postgres -v ON_ERROR_STOP=1 -q"
$psql -tc "SELECT 1 FROM pg_roles WHERE rolname = 'storages'" | grep -q 1 \
  || $psql -c "CREATE ROLE storages LOGIN PASSWORD 'storages'"
$psql -tc "SELECT 1 FROM pg_database WHERE datname = 'storages'" | grep -q 1 \
  || $psql -c "CREATE DATABASE storages OWNER storages"
psql -h 127.0.0.1 -U storages -d storages -v ON_ERROR_STOP=1 -q -f 008_storages/src/main/resources/db/schema.sql
