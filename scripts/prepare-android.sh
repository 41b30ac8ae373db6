#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, links the resources with Debian's
# aapt, writes R and the resource APK that Robolectric loads, and lays the sources to compile.
# Usage: prepare-android.sh <target dir> <app package> <excluded sources (paths below src/main/java)>
set -eu
target=$1
package=$2
excluded=${3:-}
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
    echo "aapt and android-framework-res are needed: apt-get install -y aapt android-framework-res" >&2
    exit 1
fi

# 1. AAR classes on the class path (test-only AARs on the test class path), AAR resources apart.
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-res"
res_args=()
extra_packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar-res/$name"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
        if [ -f "$dir/classes.jar" ] && unzip -l "$dir/classes.jar" | grep -q ' com/scwang/'; then
            # SmartRefreshLayout's AARs were published without jetifier: point their android.support
            # references at androidx.
            java -cp "$target/tools/asm.jar:$target/tools/asm-commons.jar:$target/tools/asm-tree.jar" \
                "$root/scripts/Jetify.java" "$dir/classes.jar" "$dir/jetified.jar"
            mv "$dir/jetified.jar" "$dir/classes.jar"
        fi
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d "$target/classes"
        fi
        if [ -d "$dir/res" ]; then
            # aapt v1 fixes (see shared notes): <id> tags, android: attrs with a format, forward @id refs.
            grep -rl '<id name=' "$dir/res" | xargs -r sed -i -E 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' || true
            grep -rl '<attr name="android:' "$dir/res" | xargs -r sed -i -E 's|(<attr name="android:[^"]+") format="[^"]*"|\1|g; s|<attr format="[^"]*" (name="android:[^"]+")|<attr \1|g' || true
            grep -rl '"@id/' "$dir/res/layout" 2>/dev/null | xargs -r sed -i 's|"@id/|"@+id/|g' || true
        fi
        touch "$dir/.done"
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    # R for each library package whose own classes read their R.
    if [ -f "$dir/AndroidManifest.xml" ] && [ -f "$dir/classes.jar" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        path=${pkg//./\/}
        if [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && unzip -l "$dir/classes.jar" | grep -q " $path/R\\\$" ; then
            extra_packages+=("$pkg")
        elif [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && unzip -p "$dir/classes.jar" | grep -aq "$path/R\\\$"; then
            extra_packages+=("$pkg")
        fi
    fi
done
for aar in "$target"/test-aars/*.aar; do
    [ -e "$aar" ] || continue
    unzip -p "$aar" classes.jar > "$target/test-aar.jar"
    unzip -q -o "$target/test-aar.jar" -x 'META-INF/*' -d "$target/test-classes"
    rm -f "$target/test-aar.jar"
done

# 2. The manifest carries the flavour's package; R stays com.pribevex.stockscanner.
mkdir -p "$target/manifest" "$target/generated-r"
sed "s|package=\"[^\"]*\"|package=\"$package\"|" "$root/src/main/AndroidManifest.xml" > "$target/manifest/AndroidManifest.xml"
rm -rf "$target/generated-r"/*
extras=$(IFS=:; echo "${extra_packages[*]}")
aapt package -f --auto-add-overlay --no-version-vectors \
    -M "$target/manifest/AndroidManifest.xml" -I "$framework" \
    -S "$root/src/main/res" "${res_args[@]}" -A "$root/src/main/assets" \
    -F "$target/manifest/resources.ap_" -m -J "$target/generated-r" \
    --custom-package com.pribevex.stockscanner ${extras:+--extra-packages "$extras"}

# 3. Robolectric reads its binary resources from com/android/tools/test_config.properties on the
# test class path. One folder per flavour (the app's package picks the flavour): "default" for the
# build's own package, and one for each other flavour that tests run in (surefire executions).
write_config() {
    mkdir -p "$1/com/android/tools"
    printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.pribevex.stockscanner\n' \
        "$2/AndroidManifest.xml" "$2/resources.ap_" > "$1/com/android/tools/test_config.properties"
}
rm -f "$target/test-classes/com/android/tools/test_config.properties"
write_config "$target/flavours/default" "$target/manifest"
for flavour in com.pribevex.pennystocks com.pribevex.optionscanner com.pribevex.stockscanner com.pribevex.cryptoalerter com.pribevex.optionsignal; do
    dir="$target/flavours/$flavour"
    mkdir -p "$dir"
    sed "s|package=\"[^\"]*\"|package=\"$flavour\"|" "$root/src/main/AndroidManifest.xml" > "$dir/AndroidManifest.xml"
    aapt package -f --auto-add-overlay --no-version-vectors -M "$dir/AndroidManifest.xml" -I "$framework" \
        -S "$root/src/main/res" "${res_args[@]}" -A "$root/src/main/assets" -F "$dir/resources.ap_"
    write_config "$dir" "$dir"
done

# 4. Sources to compile: the app, the stand-ins in stubs/java and R, less the excluded files.
rm -rf "$target/src"
mkdir -p "$target/src"
cp -r "$root/src/main/java/." "$target/src/"
cp -r "$root/stubs/java/." "$target/src/"
cp -r "$target/generated-r/." "$target/src/"
for f in $excluded; do
    rm -f "$target/src/$f"
done
# The compile class path with the unpacked AAR classes, for checking single files by hand.
[ -f "$target/classpath.txt" ] && printf ':%s' "$target/classes" >> "$target/classpath.txt"
