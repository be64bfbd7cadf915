#!/usr/bin/env bash
# Unpacks the copied AARs: classes into target/classes, res/ per AAR, then one aapt call makes
# the app's R, each library's R and the resource apk that Robolectric loads.
#   $1 = this module's target folder, $2 = the app's src/main (AndroidManifest.xml, res/)
set -euo pipefail
target=$1; main=$2
out=$target/unpacked; gen=$target/generated-sources/r; classes=$target/classes
rm -rf "$out" "$gen"; mkdir -p "$out" "$gen" "$classes"
res_args=(); packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$out/$name
  mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 rejects three forms that newer AARs use.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr) format="[^"]*" (name="android:[^"]*")/\1 \2/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"
mkdir -p "$classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_custom_package=%s\n' "$(cd "$target" && pwd)/resources.ap_" \
  "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$main/AndroidManifest.xml" | head -n 1)" \
  > "$classes/com/android/tools/test_config.properties"
