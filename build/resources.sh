#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path, so this unpacks each AAR
# that copy-dependencies left under target/aars: runtime ones into target/classes, test-only ones
# into target/test-classes. Then aapt compiles the app's resources with the AARs' into one table
# (target/resources.ap_) and writes R, with the same ids, for res, base and each AAR package.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar/test $t/classes $t/test-classes $t/generated-sources/r

unpack() { # aar, folder to unpack into, class folder
    local dir=$2/$(basename "$1" .aar)
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$3"
    done
    return 0
}

resdirs=() packages=()
for aar in $t/aars/main/*/*.aar; do
    unpack "$aar" $t/aar $t/classes
    dir=$t/aar/$(basename "$aar" .aar)
    if [ -d "$dir/res" ]; then
        resdirs+=(-S "$dir/res")
        # aapt 10 reads neither <id name=".."/> nor the android:lStar attribute of newer AARs.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
            -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
            -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' \
            -e 's|<attr format="float" name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' {} +
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for aar in $t/aars/test/*/*.aar; do
    [ -e $t/aars/main/$(basename "$(dirname "$aar")") ] || unpack "$aar" $t/aar/test $t/test-classes
done

extra=base
for p in "${packages[@]}"; do extra+=":$p"; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${resdirs[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
    -J $t/generated-sources/r -F $t/resources.ap_ \
    --custom-package res --extra-packages "$extra"
