#!/bin/bash
# Compile app + AAR resources with Debian's aapt (1) against API-29 framework-res.apk.
# Out: R.java for the app package and every library package, target/resources.ap_,
#      and Robolectric's com/android/tools/test_config.properties on the test class path.
set -euo pipefail
BASE=$1; TARGET=$2
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/aapt
mkdir -p "$GEN" "$TARGET/test-classes/com/android/tools"
KNOWN=$TARGET/framework-known.txt
[ -s "$KNOWN" ] || aapt dump resources "$FW" | sed -nE 's/^ +spec resource 0x[0-9a-f]+ android:([a-z-]+\/[A-Za-z0-9_.]+):.*/\1/p' > "$KNOWN"
python3 "$BASE/tools/unpack_aars.py" "$TARGET/aar-files" "$TARGET/aars" "$TARGET/classes"
args=(); pkgs=()
[ -d "$BASE/src/main/res" ] && args+=(-S "$BASE/src/main/res")
resdirs=()
for d in "$TARGET"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=("$d/res"); args+=(-S "$d/res")
    pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
python3 "$BASE/tools/filter_res.py" "$KNOWN" "$TARGET/aapt-extra-res" "${resdirs[@]}"
args+=(-S "$TARGET/aapt-extra-res")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${args[@]}" -I "$FW" -A "$BASE/src/main/assets" \
  -J "$GEN" --extra-packages "$extra" -F "$TARGET/resources.ap_"
APP_PKG=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$MANIFEST" | head -1)
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
PROPS
