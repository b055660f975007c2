#!/usr/bin/env bash
# Links src/main/res with every unpacked AAR's res/ through Debian's aapt: writes the resource APK
# Robolectric loads (target/resources.ap_), the R classes of the app and of each library package
# (target/generated-sources/r), and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aars" "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/aar-res" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
for f in "$t"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  unzip -q -o "$f" classes.jar AndroidManifest.xml 'res/*' -d "$t/aars/$name" 2>/dev/null || true
  out="$t/classes"
  [ "$name" = monitor ] && out="$t/test-classes"
  [ -f "$t/aars/$name/classes.jar" ] && unzip -q -o "$t/aars/$name/classes.jar" -d "$out"
done
res_args=(-S src/main/res)
pkgs=(com.app.classsicradio)
for aar in "$t"/aars/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$aar/res" ] || continue
  # aapt 1 knows neither <id name=".."/> in values nor the API 31 attr android:lStar.
  cp -r "$aar/res" "$t/aar-res/$name"
  find "$t/aar-res/$name" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
    -e 's# android:lStar="[^"]*"##g' \
    -e '/<attr name="android:lStar"/d' {} +
  res_args+=(-S "$t/aar-res/$name")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.app.classicradio | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${res_args[@]}" -I "$fw" -F "$t/resources.ap_" -J "$t/generated-sources/r" \
  --custom-package com.app.classicradio --extra-packages "$extra"
# Library code reads R.styleable.ColorStateListItem_android_lStar: give it the lStar index.
find "$t/generated-sources/r" -name R.java -exec grep -l 'ColorStateListItem_lStar' {} + | while read -r r; do
  grep -q 'ColorStateListItem_android_lStar' "$r" || \
    sed -i -E 's#(public static final int ColorStateListItem_lStar = ([0-9]+);)#\1 public static final int ColorStateListItem_android_lStar = \2;#' "$r"
done
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.app.classicradio
PROPS
