#!/usr/bin/env bash
# For developers: compiles the whole tree (src/main/java, stubs; R is compiled by resources.sh), ignoring the
# pom's excludes, and prints javac's errors. Usage: build/check.sh BUILD_DIR [path-regex]
set -uo pipefail
B=${1:?build dir}; PAT=${2:-.}
BASE=$(cd "$(dirname "$0")/.." && pwd)
cd "$BASE"
mvn -q -B -o generate-sources -Dvr.buildDir="$B" >"$B.gen.log" 2>&1 || { cat "$B.gen.log"; exit 1; }
[ -f "$B/cp.txt" ] || mvn -q -B -o dependency:build-classpath -Dmdep.outputFile="$B/cp.txt" -Dvr.buildDir="$B" >/dev/null
rm -rf "$B/check"; mkdir -p "$B/check"
find src/main/java stubs -name '*.java' 2>/dev/null \
    | grep -v '^src/main/java/com/dalralix/virtualrace/R.java$' > "$B/sources.txt"
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -d "$B/check" \
    -cp "$B/classes:$(cat "$B/cp.txt")" @"$B/sources.txt" 2>&1 \
    | grep -E '\.java:[0-9]+: error' | grep -E "$PAT" > "$B/errors.txt"
echo "$(wc -l < "$B/errors.txt") errors matching '$PAT' (full list: $B/errors.txt)"
head -200 "$B/errors.txt"
