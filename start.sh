#!/usr/bin/env bash
# Start command: builds the app if needed and runs it from its launcher under Robolectric against
# the stand-in backend (stubs/backend), reading commands from standard input (see README).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B --no-transfer-progress test-compile </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
    pt.brisk.tiqetdesk.example.Start
