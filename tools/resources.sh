#!/usr/bin/env bash
# Called by Maven (generate-sources), after the AARs were copied to target/aar:
# unpacks each AAR, puts its classes.jar and libs/*.jar into target/classes, runs one aapt
# over the app's and the libraries' resources (writing the resource apk Robolectric loads and
# the R classes of the library packages that are used), and points Robolectric at both.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong
AAR=target/aar
GEN=target/generated-sources/r
mkdir -p target/classes "$GEN"

res_args=()
packages=()
for aar in "$AAR"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 wants <item type="id"> and no format on a framework attribute in a styleable.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"\s*/>#<attr name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

# Only the library packages whose R some class refers to get an R class.
used=$(grep -rhoa '[A-Za-z0-9_/]*/R\$[a-z]*' target/classes | sed 's#/R\$.*##; s#/#.#g' | sort -u)
extra=()
for p in "${packages[@]}"; do
    if grep -qx "$p" <<<"$used"; then extra+=("$p"); fi
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK_RES" \
    --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    -J "$GEN" -F target/resources.ap_
# The committed R.java is the app's R; aapt's copy of it is not compiled.
rm -f "$GEN/${APP_PACKAGE//.//}/R.java"

mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
