#!/bin/bash
# Runs in generate-sources: the sources less not-built.txt, the AARs' classes on the class path,
# and their res/ linked with the app's by Debian's aapt (v1) into R classes and a resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. src/main/java less not-built.txt
rm -rf $T/src-built && mkdir -p $T/src-built
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./|src/main/java/|') \
  | { grep -vxF -f <(grep -v '^\s*$' not-built.txt || true) || true; } \
  | tar -cf - -T - | tar -C $T/src-built -xf -

# 2. unpack each AAR once; its jars into target/classes
mkdir -p $T/aar $T/classes
for aar in $T/aars/*.aar; do
  n=$(basename "$aar" .aar)
  [ -d $T/aar/$n ] && continue
  unzip -q -o "$aar" -d $T/aar/$n
  for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
  done
  if [ -d $T/aar/$n/res ]; then
    # aapt v1 cannot read some aapt2-built values
    find $T/aar/$n/res -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|(<attr name="android:[^"]*") format="[^"]*"|\1|g' \
      -e 's|<attr format="[^"]*" (name="android:[^"]*")|<attr \1|g' {} +
    find $T/aar/$n/res -name '*.xml' -not -path '*/values*' -exec sed -i 's|="@id/|="@+id/|g' {} +
  fi
done

# 3. aapt: R.java for the app and every library package, and the resource apk
S=(-S src/main/res); PKGS=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && PKGS+=("$p")
done
# the ads SDK's own packages read the app's resources through R classes of their own
PKGS+=(com.meltato.android.sdk com.google.sdk_bmik app.banner.ads)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/assets
ASSETS=src/main/assets; [ -d $ASSETS ] || ASSETS=$T/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK "${S[@]}" \
  -A $ASSETS --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J $T/generated-sources/r -F $T/resources.ap_

# 4. where Robolectric reads its configuration
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$ASSETS
android_custom_package=weatherforecast.radar.widget
P
