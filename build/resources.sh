#!/usr/bin/env bash
# Unzips the AARs (the test ones, monitor and espresso, to <build>/aar/test) that maven-dependency-plugin copied to <build>/aars (classes into
# <build>/classes, res/ kept for aapt), then runs aapt: R for the app and the library
# packages (compiled into <build>/classes), and the resource apk that Robolectric reads through test_config.properties.
set -euo pipefail
T=$1
BASE=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES_ARGS=()
PACKAGES=()
for f in "$T"/aars/*.aar; do
    n=$(basename "$f" .aar)
    d="$T/aar/$n"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
        rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
        case "$n" in
            monitor-*|espresso-*) mkdir -p "$T/aar/test"; cp "$d/classes.jar" "$T/aar/test/$n.jar"; continue ;;
        esac
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then (cd "$T/classes" && unzip -qq -o "$j"); fi
        done
    fi
    case "$n" in monitor-*|espresso-*) continue ;; esac
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES_ARGS+=(-S "$d/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
    -S "$BASE/src/main/res" "${RES_ARGS[@]}" -A "$BASE/src/main/assets" \
    --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/resources.apk"
# R classes are compiled here, straight into the classes: the first commit's own
# com/dalralix/virtualrace/R.java, excluded from the compile, must not hide the generated one.
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-sources.txt"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.dalralix.virtualrace
PROPS
