#!/usr/bin/env bash
# Android build step, run by exec-maven-plugin in generate-sources after
# dependency:copy-dependencies has put every AAR in target/aar/{main,test}-files:
#  1. explode each AAR into target/aar/{main,test}/<file>/, and its classes.jar (+ libs/*.jar)
#     into target/classes (main) or target/test-classes (test-only) -> on Maven's class paths;
#  2. aapt (Debian, v1, API-29 framework-res.apk) compiles app + library resources into
#       target/resources.ap_                       (read by Robolectric via test_config.properties)
#       target/generated-sources/aapt/<app pkg>/R.java  (final ids) and, via tools/LibRGen.java,
#       one slim R.java per AAR package, listing only the symbols of that AAR's R.txt
# Args: <basedir> <builddir> <app package>
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR=$OUT/aar/main            # exploded AARs (see explode below)
WORK=$OUT/aapt
GEN=$OUT/generated-sources/aapt
command -v aapt >/dev/null || { echo "aapt missing: run ./setup.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
# nothing to do when the AARs, resources, manifest and these tools are as they were at the last run
sig=$(find "$OUT"/aar/*-files "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" "$BASE/tools" \
  -type f -printf '%p %s %T@\n' 2>/dev/null | sort | md5sum)
if [ -f "$OUT/aapt.stamp" ] && [ "$(cat "$OUT/aapt.stamp")" = "$sig" ] && [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ]; then
  echo "android resources: up to date"; exit 0
fi
rm -f "$OUT/aapt.stamp"
rm -rf "$WORK" "$GEN"; mkdir -p "$WORK/res" "$GEN"

explode() {  # $1 = main|test, $2 = class output dir
  local files=$OUT/aar/$1-files dst=$OUT/aar/$1 classes=$2
  rm -rf "$dst"; mkdir -p "$dst" "$classes"
  [ -d "$files" ] || return 0
  for f in "$files"/*.aar; do
    [ -e "$f" ] || continue
    # copy-dependencies cannot select "test-only": skip what the main class path already has
    [ "$1" = test ] && [ -e "$OUT/aar/main-files/$(basename "$f")" ] && continue
    d="$dst/$(basename "$f" .aar)"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' || [ $? -eq 11 ]
    done
  done
}
explode main "$OUT/classes"
explode test "$OUT/test-classes"

res_args=(-S "$BASE/src/main/res")
pkgs=()
n=0
for man in $(find "$AAR" -name AndroidManifest.xml | sort); do
  dir=$(dirname "$man")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    n=$((n+1)); dst="$WORK/res/$n"
    cp -r "$dir/res" "$dst"
    res_args+=(-S "$dst")
  fi
  # a library needs its own R class if its R.txt lists any symbol (own or inherited resources)
  if [ -s "$dir/R.txt" ] && [ "$p" != "$PKG" ]; then pkgs+=("$p=$dir/R.txt"); fi
done
# com.tencent.scanlib (the scan module) and the calendar stand-in keep their resources in the app:
# their R classes list the app's symbols
pkgs+=("com.tencent.scanlib=$WORK/R.txt" "com.haibin.calendarview=$WORK/R.txt")

# aapt2-era AAR resources -> aapt v1 + API-29 framework (see tools/AarResFilter.java)
aapt dump resources "$FW" | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' \
  | sed 's#.*android:attr/##' | sort -u > "$WORK/framework-attrs.txt"
java "$BASE/tools/AarResFilter.java" "$WORK/framework-attrs.txt" "$WORK/res/0/values" "$WORK"/res/[1-9]*
res_args+=(-S "$WORK/res/0")

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$BASE/src/main/assets" \
  -I "$FW" -J "$GEN" -F "$OUT/resources.ap_" --custom-package "$PKG" \
  --output-text-symbols "$WORK"
{ set +x; } 2>/dev/null
# slim R classes for the libraries, from each AAR's R.txt with the app's final ids
java "$BASE/tools/LibRGen.java" "$WORK/R.txt" "$GEN" "${pkgs[@]}"
echo "$sig" > "$OUT/aapt.stamp"
