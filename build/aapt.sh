#!/bin/sh
# Unpacks the AndroidX/Material AARs, builds the resource table with Debian's aapt
# and writes the generated R into every package that reads it.
set -e
target="$1"
gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar" "$gen"
res_args=""
packages="com.oplus.nearx.uikit uikit res com.oplus.nearx.uikit.internal.widget"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  [ -d "$dir/res" ] && res_args="$res_args -S $dir/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages $pkg"
done
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res_args \
  -I "$framework" -J "$gen" -F "$target/resources.ap_"
# Its type classes stay open, so the kit's id classes (app.resources2.AttrRes, ...) can alias them.
sed -i 's/^    public static final class /    public static class /' "$gen/R.java"
mkdir -p "$gen/com/oplus/appplatform"
mv "$gen/R.java" "$gen/com/oplus/appplatform/R.java"
for pkg in $packages; do
  out="$gen/$(echo "$pkg" | tr . /)"
  mkdir -p "$out"
  sed "s/^package com\.oplus\.appplatform;/package $pkg;/" "$gen/com/oplus/appplatform/R.java" > "$out/R.java"
done
