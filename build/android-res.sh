#!/bin/sh
# The script that pom.xml runs at generate-sources.
# Run by Maven (generate-sources) from the project dir, after dependency:copy-dependencies
# copied every AAR to target/aar/<scope>/. Puts AAR classes on the class paths,
# runs aapt (R.java + resources.ap_) and writes Robolectric's test_config.properties.
set -e
T=target
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES="-S src/main/res"; EXTRA=""
[ -d src/main/assets ] && RES="$RES -A src/main/assets"
for aar in $T/aar/*/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  case "$aar" in $T/aar/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  unzip -qo "$d/classes.jar" -d $out
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    RES="$RES -S $d/res"; EXTRA="$EXTRA:$(pkg "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $RES \
  --extra-packages "${EXTRA#:}" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
EOF
