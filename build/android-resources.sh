#!/usr/bin/env bash
# The Android resources step of the Maven build (run by exec-maven-plugin in generate-sources).
# Usage: android-resources.sh <build dir> [patterns...] (each argument may hold several, space-separated)
# Copies src/main/java and stubs/ to <build dir>/build-src, less the files whose path (below src/main/java or
# stubs) matches one of the patterns or of $BUILD_EXCLUDES (space-separated, for work in progress); unpacks the AARs that Maven copied to target/aars (and target/test-aars), puts their classes on the
# class path (target/classes, target/test-classes), rewrites the three things Debian's aapt v1 rejects in
# newer library resources, and compiles src/main/res with every library's res into target/resources.ap_
# and the R classes of the app and of every library package (target/generated-sources/r).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}; shift || true
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK is missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/generated-sources/r" "$T/build-src"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/build-src"

set -f  # the patterns are not file names here
# shellcheck disable=SC2206
excludes=($* ${BUILD_EXCLUDES:-})
set +f
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f -name '*.[jk]*' | sed 's#^\./##') | while read -r f; do
    for x in "${excludes[@]}"; do
      # shellcheck disable=SC2053
      [[ $f == $x ]] && continue 2
    done
    mkdir -p "$T/build-src/$(dirname "$f")" && cp "$root/$f" "$T/build-src/$f"
  done
done

unpack() {  # unpack <aar> <classes dir>: prints the library's folder when it has resources
  local aar=$1 classes=$2 d
  d="$T/aar/$(basename "$aar" .aar)"
  if [ ! "$d/.unpacked" -nt "$aar" ]; then
    rm -rf "$d"
    unzip -q -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt v1: <id name="x"/> -> <item type="id" name="x"/>; no format on android: attrs in styleables;
      # forward references @id/x in library layouts -> @+id/x
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.unpacked"
  fi
  if [ ! "$classes/.aar-$(basename "$d")" -nt "$d/.unpacked" ]; then
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    touch "$classes/.aar-$(basename "$d")"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    echo "$d"
  fi
}

res_args=(); packages=()
for aar in "$T"/aars/*.aar; do
  d=$(unpack "$aar" "$T/classes")
  [ -n "$d" ] || continue
  res_args+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for aar in "$T"/test-aars/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$T/test-classes" >/dev/null
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
packages+=(com.ads.qtonz)  # the R of the project's own ad library
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"

# What Robolectric loads: the project's manifest, the compiled resources and the assets.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.veldarix.voicescreenlock
EOF
