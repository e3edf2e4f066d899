#!/usr/bin/env bash
# Build step (generate-sources): puts the AARs' classes on the class path, jetifies the one built against the old
# support library, and runs Debian's aapt v1 to write R for the app and every library package and to pack the
# resources Robolectric reads (target/resources.ap_).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar, dir, classes dir: once per AAR, unless the classes dir was cleaned
    [ "$2/.done" -nt "$1" ] && [ -f "$3/.aars" ] && return 1
    rm -rf "$2"; mkdir -p "$2" "$3"
    unzip -qo "$1" -d "$2"
    for jar in "$2"/classes.jar "$2"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$3" || true
    done
    touch "$2/.done"
}

# Jetifier for the AAR still compiled against android.support.*
jetify() { # aar -> path of the androidx copy
    local out="$t/jetified/$(basename "$1")"
    mkdir -p "$t/jetified"
    [ -f "$out" ] || java -cp "$t/tools/*" "$base/build/Jetify.java" "$1" "$out" >&2
    echo "$out"
}

res_args=(-S "$base/src/main/res")
pkgs=()
for aar in "$t"/aars/*.aar; do
    case "$aar" in */refresh-layout-kernel-*) aar=$(jetify "$aar") ;; esac
    d="$t/aar/$(basename "$aar" .aar)"
    if unpack "$aar" "$d" "$t/classes" && [ -d "$d/res" ]; then
        # aapt2-only forms that aapt v1 can't read
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
        find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
for aar in "$t"/test-aars/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$t/aar/$(basename "$aar" .aar)" "$t/test-classes" || true
done
touch "$t/classes/.aars" "$t/test-classes/.aars"

mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
    --extra-packages "$extra" "${res_args[@]}" -J "$t/generated-sources/r" -F "$t/resources.ap_"
