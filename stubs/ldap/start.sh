#!/usr/bin/env bash
# Starts the stand-in LDAP directory (not the bank's directory): UnboundID's in-memory directory
# server, fed from users.ldif beside this script, on port LDAP_PORT (default 10389). Runs in the
# foreground; stop it with Ctrl-C.
set -euo pipefail
cd "$(dirname "$0")"
VERSION=7.0.6
JAR="$HOME/.m2/repository/com/unboundid/unboundid-ldapsdk/$VERSION/unboundid-ldapsdk-$VERSION.jar"
[ -f "$JAR" ] || mvn -B -q dependency:get -Dartifact="com.unboundid:unboundid-ldapsdk:$VERSION"
exec java -cp "$JAR" com.unboundid.ldap.listener.InMemoryDirectoryServerTool \
    --baseDN dc=bank,dc=example --port "${LDAP_PORT:-10389}" --ldifFile users.ldif --useDefaultSchema
