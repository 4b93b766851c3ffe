#!/bin/bash
# Starts the backend stand-in, then the app from its launcher in Robolectric, pointed at the
# stand-in by the api.base setting. Usage: stubs/start.sh [port] [data folder ...]
set -e
cd "$(dirname "$0")/.."
PORT=${1:-8088}
[ $# -gt 0 ] && shift
[ $# -gt 0 ] || set -- stubs/server/data
java stubs/server/StubServer.java "$PORT" "$@" &
SERVER=$!
trap 'kill $SERVER' EXIT
for i in $(seq 50); do (echo > /dev/tcp/127.0.0.1/$PORT) 2>/dev/null && break; sleep 0.2; done
mvn -B -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false -Dapi.base=http://127.0.0.1:$PORT
