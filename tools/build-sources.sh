#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources): copies src/main/java into
# target/main-java, less the first-commit files listed in out-of-build.txt (one path a line,
# relative to src/main/java; '#' starts a comment). The build compiles target/main-java.
# usage: build-sources.sh <basedir> <builddir>
set -euo pipefail
BASE=$1; T=$2
OUT=$T/main-java
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/out-of-build.txt" | grep -v '^$' | while IFS= read -r f; do
  rm -f "$OUT/$f"
done
