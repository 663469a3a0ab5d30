#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied the AARs
# to target/aars/{main,test}/*.aar. It
#  1. unpacks each AAR and its classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#  2. runs aapt (v1, Debian) over the app's res/ plus every AAR's res/ -> R.java + target/resources.ap_,
#  3. writes one R class per library package that extends the app's R (same ids),
#  4. writes com/android/tools/test_config.properties so Robolectric loads target/resources.ap_.
set -euo pipefail
B="$(pwd)"; T="$B/target"
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.tiktok.video.downloader
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
if command -v unzip >/dev/null; then x() { unzip -qo "$1" -d "$2"; }; else x() { (cd "$2" && jar xf "$1"); }; fi

res=(-S "$B/src/main/res"); pkgs=()
for scope in main test; do
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  mkdir -p "$dest"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    # the test-scope copy repeats the main AARs: keep only the test-only ones (androidx.test:monitor, ...)
    [ "$scope" = test ] && [ -f "$T/aars/main/$(basename "$aar")" ] && continue
    d="${aar%.aar}"; rm -rf "$d"; mkdir -p "$d"; x "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$dest"; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # AGP writes two forms aapt v1 rejects: <id name="x"/> and a format= on android: attrs in styleables
      find "$d/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      res+=(-S "$d/res")
    fi
    # an AAR whose R.txt is non-empty has code that reads <its package>.R
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done

# aapt v1 cannot resolve a forward @id/x (AAR layouts rely on aapt2 for that): declare every id
# listed in the AARs' R.txt files in one extra values file
mkdir -p "$T/aapt-ids/values"
{ echo '<resources>'
  cat "$T"/aars/*/*/R.txt 2>/dev/null | awk '$2=="id"{print $3}' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/aapt-ids/values/ids.xml"
res+=(-S "$T/aapt-ids")

gen="$T/generated-sources/aapt"; rm -rf "$gen"; mkdir -p "$gen"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${res[@]}" -I "$FW" \
  -J "$gen" -F "$T/resources.ap_"
{ set +x; } 2>/dev/null

# library R classes: same ids as the app's R (one resource table), so extend it instead of
# letting aapt --extra-packages write 30 copies of a 36k-line R.java
appR="$gen/${APP_PKG//.//}/R.java"
sed -i 's/public static final class /public static class /' "$appR"
types=$(sed -n 's/.*public static class \([a-z]*\) {.*/\1/p' "$appR")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$APP_PKG" ] && continue
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
