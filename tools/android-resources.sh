#!/usr/bin/env bash
# Android resource step for a plain-Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# wrote the AAR lists (build-classpath, includeTypes=aar).
#
#   android-resources.sh BASEDIR BUILD_DIR FRAMEWORK_APK EXTRA_PACKAGES
#
# 1. explodes every AAR into BUILD_DIR/aar/<artifact-version>/
# 2. unzips classes.jar (+ libs/*.jar) of compile/runtime AARs into BUILD_DIR/classes
#    and of test-only AARs (androidx.test:monitor, ...) into BUILD_DIR/test-classes,
#    so javac and surefire see them (Maven puts no AAR on a class path)
# 3. runs aapt v1 over the app's res + every AAR's res: R.java for the app package,
#    for every AAR package with symbols (R.txt) and for EXTRA_PACKAGES, same ids in all;
#    plus the resource apk Robolectric reads
# 4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail

BASEDIR=$1
BUILD=$2
FRAMEWORK_APK=$3
EXTRA_PACKAGES=${4:-}

AAR_DIR=$BUILD/aar
GEN_DIR=$BUILD/generated-sources/aapt
APK=$BUILD/android/resources.ap_
TEST_RES_DIR=$BUILD/generated-test-resources/android
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-resources.sh: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_APK" ] || { echo "android-resources.sh: $FRAMEWORK_APK missing (apt-get install android-framework-res)" >&2; exit 1; }

# Class-path lists written by dependency:build-classpath (':'-separated, Maven order:
# a library comes before its dependencies, which is the order aapt's -S wants).
read_list() { tr ':' '\n' < "$1" | grep -E '\.aar$' || true; }
mapfile -t MAIN_AARS < <(read_list "$AAR_DIR/main.classpath")
mapfile -t ALL_AARS < <(read_list "$AAR_DIR/test.classpath")

explode() { # $1 = aar file -> prints exploded dir
  local aar=$1 dir
  dir=$AAR_DIR/$(basename "$aar" .aar)
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # aapt v1 does not know aapt2's <id name="x"/> shorthand (lifecycle, savedstate, ...)
  if [ -d "$dir/res" ]; then
    grep -rl --include='*.xml' '<id ' "$dir/res" 2>/dev/null | while read -r f; do
      sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' "$f"
    done
  fi
  echo "$dir"
}

unpack_classes() { # $1 = exploded dir, $2 = class output dir
  mkdir -p "$2"
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  return 0
}

declare -A IS_MAIN=()
RES_ARGS=()
PACKAGES=()
for aar in "${MAIN_AARS[@]}"; do
  IS_MAIN[$aar]=1
  dir=$(explode "$aar")
  unpack_classes "$dir" "$BUILD/classes"
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then   # library code reads <its package>.R.*
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
for aar in "${ALL_AARS[@]}"; do
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  dir=$(explode "$aar")
  unpack_classes "$dir" "$BUILD/test-classes"
done

[ -n "$EXTRA_PACKAGES" ] && PACKAGES+=(${EXTRA_PACKAGES//[:,]/ })
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")

rm -rf "$GEN_DIR"
mkdir -p "$GEN_DIR" "$(dirname "$APK")" "$BUILD/native"
# -S order: app first, then AARs in Maven order; aapt v1 keeps the FIRST definition it meets
AAPT=(aapt package -f -m --auto-add-overlay
  -M "$MANIFEST"
  -S "$APP_RES" "${RES_ARGS[@]}"
  -A "$BASEDIR/src/main/assets"
  -I "$FRAMEWORK_APK"
  -J "$GEN_DIR"
  -F "$APK"
  --extra-packages "$EXTRA")
printf '%q ' "${AAPT[@]}" > "$BUILD/android/aapt-command.txt"
if ! "${AAPT[@]}"; then
  echo "android-resources.sh: aapt failed; command:" >&2
  cat "$BUILD/android/aapt-command.txt" >&2
  exit 1
fi

APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
mkdir -p "$TEST_RES_DIR/com/android/tools"
cat > "$TEST_RES_DIR/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
