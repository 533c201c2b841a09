#!/bin/bash
# Unpacks the AARs into target/classes and makes R (target/r) and Robolectric's target/resources.ap_.
set -e
cd target
rm -rf aar && mkdir -p aar r classes
res=() pkgs=com.lxj.xpopup
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
    [ ! -d "$d/res" ] || res+=(-S "$d/res")
    pkgs+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
done
# aapt 1 does not read the aapt 2 form <id name=".."/>.
find aar -path '*/res/values*/values.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ --extra-packages "$pkgs"
