#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml): unpacks the AARs that the dependency
# plugin copied into target/aar, puts their classes on the class path (main AARs into target/classes,
# test-only ones into target/test-classes), then runs Debian's aapt over the app's resources and assets
# and the libraries' resources. aapt writes R for the app and for every library package, and the
# resource apk (assets included) that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
pkg=$1
top=$(pwd)
t=$top/target
gen=$t/generated-sources/r
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar/x" "$gen"
res=()
pkgs=()
for aar in "$t"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/x/$name
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 rejects the tag form <id name="x"/>; it takes <item type="id" name="x"/>.
    if [ -d "$dir/res" ]; then
      { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    fi
    touch "$dir/.unpacked"
  fi
  if [ -f "$t/aar/main/$name.aar" ]; then dest=$t/classes; else dest=$t/test-classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  if [ "$dest" = "$t/classes" ]; then
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# The ad SDK code under src/main/java/com/zj names its own R (com.zj.zjsdk.R) for its zj_* layouts.
pkgs+=(com.zj.zjsdk)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS
