#!/usr/bin/env bash
# Called by the Maven build (generate-sources): puts the classes of each unpacked AAR on the
# classpath (target/classes), and compiles the app's and the AARs' resources with Debian's aapt
# into R classes (target/app-src) and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes/com/android/tools" "$T/app-src"

res=() packages=()
for file in "$T"/aars/*.aar; do
  aar="${file%.aar}/"
  [ "$file" -nt "$aar" ] && rm -rf "$aar" && unzip -qo "$file" -d "$aar" &&
    # Debian's aapt knows ids only in their older form
    find "$aar" -path '*/res/values*/*.xml' -exec sed -i 's|<id name=|<item type="id" name=|' {} +
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" 
  done
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then res+=(-S "$aar"res); fi
  if [ -s "$aar"R.txt ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)")
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/app-src" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=org.fenvivex.godtools.android
PROPS
