#!/usr/bin/env bash
# Starts the stand-in servers in the background (after `mvn -B install -DskipTests`), from the
# project's root: the mailbox (7070, admin 6071), Consul KV (8500) and the older storage server
# (8742, NSLookup over TLS on 20005), the app-token sidecar (20008), the files service (7080),
# Firebase (an HTTPS proxy on 3128) and APNs (443). Logs go to target/stand-ins/.
set -euo pipefail
cd "$(dirname "$0")/../.."
cp="stubs/servers/target/stub-servers-1.0-SNAPSHOT.jar:stubs/servers/target/lib/*"
mkdir -p target/stand-ins
nohup java -cp "$cp" com.jalretia.stubs.MailboxServer stubs/data/mailbox-accounts.json > target/stand-ins/mailbox.log 2>&1 &
nohup java -cp "$cp" com.jalretia.stubs.ConsulServer stubs/data/consul-kv.json > target/stand-ins/consul.log 2>&1 &
nohup java -cp "$cp" com.jalretia.stubs.PowerstoreServer target/stand-ins/powerstore stubs/data/stand-in-keystore.p12 > target/stand-ins/powerstore.log 2>&1 &
nohup java -cp "$cp" com.jalretia.stubs.AppTokenServer > target/stand-ins/app-token.log 2>&1 &
nohup java -cp "$cp" com.jalretia.stubs.FilesServer > target/stand-ins/files.log 2>&1 &
nohup java -cp "$cp" com.jalretia.stubs.FirebaseServer stubs/data/stand-in-keystore.p12 > target/stand-ins/firebase.log 2>&1 &
nohup java -cp "$cp" com.jalretia.stubs.ApnsServer stubs/data/stand-in-keystore.p12 > target/stand-ins/apns.log 2>&1 &
sleep 3
cat target/stand-ins/*.log
