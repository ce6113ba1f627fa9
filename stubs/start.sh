#!/usr/bin/env bash
# Builds the app and starts it: the backend replacement and MainActivity under Robolectric, with the
# device console (stubs/console) on this terminal.
set -euo pipefail
# BUILD_DIR (default target) names the build folder.
cd "$(dirname "$0")/.."
dir=${BUILD_DIR:-$PWD/target}
mvn -q -B test-compile dependency:build-classpath -DbuildDir="$dir" -Dmdep.outputFile="$dir/classpath.txt" \
  -Dmdep.includeScope=test < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED -cp "$dir/test-classes:$dir/classes:$(cat "$dir/classpath.txt")" \
  org.junit.runner.JUnitCore com.mitario.device.DeviceConsole
