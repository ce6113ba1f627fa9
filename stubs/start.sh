#!/usr/bin/env bash
# Builds the app and starts it: the backend replacement and MainActivity under Robolectric, with the
# device console (stubs/console) on this terminal.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  org.junit.runner.JUnitCore com.mitario.device.DeviceConsole
