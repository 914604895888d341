#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes or
# target/test-classes) and runs Debian's aapt over src/main/res and the AARs' res/:
# R.java for com.garteno.doctor, com.garbelio.library and each AAR's package, and
# target/resources.ap_ that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-x

res_args=() ; asset_args=() ; packages=com.garbelio.library
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aar-x/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d $out -x 'META-INF/*'
      done
    fi
    [ $scope = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      packages="$packages:$pkg"
    fi
    [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
  done
done
[ -d src/main/assets ] && asset_args=(-A src/main/assets "${asset_args[@]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" "${asset_args[@]}" \
  -J $T/generated-sources/r --extra-packages "$packages" -F $T/resources.ap_
