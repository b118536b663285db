#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). Unpacks the AARs that maven-dependency-plugin
# copied to target/aar, makes their resources readable by Debian's aapt, generates R for the app
# and every library package in one aapt run, compiles the R classes and puts the libraries'
# classes (Robolectric's androidx.test AARs among them) in target/classes.
# Argument: the android-all jar (javac's class path for R).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
ANDROID_ALL=$1
mkdir -p $T/classes $T/test-classes $T/unpacked

# Kotlin compiles src/main/java less the pieces under com/ and androidx/ (out of the build, see README).
mkdir -p $T/kotlin-src
for d in src/main/java/*/; do
    name=$(basename "$d")
    [ "$name" = com ] || [ "$name" = androidx ] || ln -sfn "$PWD/$d" "$T/kotlin-src/$name"
done

if [ ! -f $T/unpacked/.done ]; then
    for aar in $T/aar/*.aar; do
        name=$(basename "$aar" .aar)
        out=$T/unpacked/$name
        rm -rf "$out" && mkdir -p "$out" && unzip -q -o "$aar" -d "$out"
        for jar in "$out"/classes.jar "$out"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
        done
        # The three fixes Debian's aapt (API 29) needs in library resources.
        if [ -d "$out/res" ]; then
            find "$out/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
            find "$out/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
    done
    touch $T/unpacked/.done
fi

stamp=$T/resources.ap_
if [ ! -f $stamp ] || [ ! -f $T/classes/pt/brisk/tiqetdesk/R.class ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer $stamp 2>/dev/null | head -1)" ]; then
    args=()
    packages=()
    for out in $T/unpacked/*/; do
        case "$out" in *androidx.test.*) continue ;; esac
        if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
            args+=(-S "$out/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
        fi
    done
    rm -rf $T/generated-r && mkdir -p $T/generated-r
    extra=$(IFS=:; echo "${packages[*]}")
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
        -I $FRAMEWORK -J $T/generated-r -F $stamp.tmp --extra-packages "$extra"
    find $T/generated-r -name R.java > $T/r-sources.txt
    javac -nowarn -encoding UTF-8 --release 17 -cp "$ANDROID_ALL" -d $T/classes @$T/r-sources.txt
    mv $stamp.tmp $stamp
fi

# Robolectric reads the compiled resources and the manifest from here.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$stamp
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=pt.brisk.tiqetdesk
EOF
