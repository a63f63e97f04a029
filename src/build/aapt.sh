#!/usr/bin/env bash
# Makes com.techsum.tomorrow.R, the R classes of the resource-carrying AARs and the resource
# package that Robolectric loads, with Debian's aapt. Called by the build (pom.xml).
# The skin packages SkinManager copies from assets (src/skins/<name>/ -> <assets-dir>/<name>.apk,
# resources only) are built first and the assets dir goes into the resource package (-A).
# usage: aapt.sh <unpacked-aar-dir> <R-output-dir> <resources.ap_> <framework-res.apk> [<assets-dir>]
set -euo pipefail
aars=$1 out=$2 apk=$3 framework=$4 assets=${5:-$(dirname "$3")/generated-assets}
mkdir -p "$assets"
for skin in src/skins/*/; do
    aapt package -f -M "$skin/AndroidManifest.xml" -I "$framework" -S "$skin/res" \
        -F "$assets/$(basename "$skin").apk"
done
args=() pkgs=()
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] || continue
    args+=(-S "$dir/res")
    if [ -d "$dir/res/values" ] || ls "$dir"/res/values-* >/dev/null 2>&1; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && pkgs+=("$pkg")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${args[@]}" --extra-packages "$extra" -A "$assets" -J "$out" -F "$apk"
