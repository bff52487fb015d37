#!/usr/bin/env bash
# Puts the classes of the AndroidX AARs on the class path (Maven puts no AAR there) and makes the
# R classes of the app and of the libraries with Debian's aapt. Run by Maven (pom.xml, antrun).
set -euo pipefail
base=$1
t=$base/target
gen=$t/generated-sources/r
fw=/usr/share/android-framework-res/framework-res.apk

# classes.jar of each AAR: main ones into target/classes, test-only ones into target/test-classes.
unpack() { # aar dir
  local tmp; tmp=$(mktemp -d)
  unzip -q -o "$1" classes.jar -d "$tmp" 2>/dev/null || true
  if [ -f "$tmp/classes.jar" ]; then
    unzip -q -o "$tmp/classes.jar" -x META-INF/MANIFEST.MF -d "$2" || [ $? -eq 11 ]
  fi
  rm -rf "$tmp"
}
if [ ! -f "$t/aars.stamp" ]; then
  mkdir -p "$t/classes" "$t/test-classes"
  for a in "$t"/aars/*.aar; do unpack "$a" "$t/classes"; done
  for a in "$t"/test-aars/*.aar; do
    [ -f "$t/aars/$(basename "$a")" ] || unpack "$a" "$t/test-classes"
  done
  touch "$t/aars.stamp"
fi

# Library resources, rewritten for aapt 1 on copies: <id name=".."/> as <item type="id" ..>,
# android:lStar (unknown to framework-res) dropped.
res=$t/aar-res
if [ ! -f "$t/res.stamp" ]; then
  rm -rf "$res"; mkdir -p "$res"
  for a in "$t"/aars/*.aar; do
    n=$(basename "$a" .aar)
    d=$res/$n; mkdir -p "$d"
    unzip -q -o "$a" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' \
        -e 's#\s*android:lStar="[^"]*"##g' \
        -e '/<item name="android:lStar">/d' {} +
    fi
  done
  touch "$t/res.stamp"
fi

args=(); pkgs=()
for d in "$res"/*/; do
  [ -d "$d/res" ] || continue
  args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p "$gen"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${args[@]}" --auto-add-overlay --non-constant-id --extra-packages "$extra" \
  -I "$fw" -F "$t/resources.ap_"

# Robolectric reads the resource table through this file on the test class path.
cfg=$t/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.weltaza.pdfscanner
P
