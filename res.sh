#!/bin/bash
# Unpacks the AARs' classes into target/classes and links the app's and the libraries' resources with aapt2.
set -e
cd target && rm -rf aar gen && mkdir -p aar gen classes
pkgs=; res=
for a in $(tr ':' ' ' < aars.txt); do
  d=aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$d.zip"; res="$res -R $d.zip"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt2 compile --dir ../src/main/res -o app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest ../src/main/AndroidManifest.xml \
  --java gen --auto-add-overlay --extra-packages "${pkgs#:}" $res -R app.zip -A ../src/main/assets -o res.apk
