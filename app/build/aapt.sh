#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources) in app/: compiles ../src/main/res and every AAR's res (prepared by
# ../android-libs) with Debian's aapt2, links them into target/aapt/resources.ap_ + R.java with the ids pinned in
# stable-ids.txt, writes the library R classes and Robolectric's test_config.properties.
set -euo pipefail
T=target
LIBS=../android-libs/target
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$PWD/../src/main/AndroidManifest.xml
RES=../src/main/res
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p $T/aapt/lib $T/aapt/fw-stub/res/values
rm -rf $T/aapt/gen $T/aapt/app.zip; mkdir -p $T/aapt/gen

# framework attrs newer than API 29 that AAR res use (core >= 1.7: android:lStar); ids from android-all's android.R$attr
FW_EXTRA_ATTRS=${FW_EXTRA_ATTRS:-"lStar:0x01010647:float"}
if [ ! -f $T/aapt/fw-stub.apk ]; then
  { echo '<resources>'
    for a in $FW_EXTRA_ATTRS; do IFS=: read -r n id fmt <<<"$a"
      echo "  <public type=\"attr\" name=\"$n\" id=\"$id\"/><attr name=\"$n\" format=\"$fmt\"/>"; done
    echo '</resources>'; } > $T/aapt/fw-stub/res/values/public.xml
  echo '<manifest package="android"/>' > $T/aapt/fw-stub/AndroidManifest.xml
  aapt package -x -f -M $T/aapt/fw-stub/AndroidManifest.xml -S $T/aapt/fw-stub/res -F $T/aapt/fw-stub.apk
fi

LIBZIPS=(); EXTRA=()
for d in $LIBS/aar/*/; do
  name=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && EXTRA+=("$p")
  r=$LIBS/aar-res/$name/res
  [ -d "$r" ] || continue
  z=$T/aapt/lib/$name.zip
  [ -f "$z" ] || aapt2 compile --dir "$r" -o "$z"
  LIBZIPS+=(-R "$z")
done
aapt2 compile --dir $RES -o $T/aapt/app.zip

# the app's own assets (the pages its web views load from file:android_asset/...)
ASSETS=(); [ -d ../src/main/assets ] && ASSETS=(-A ../src/main/assets)

# every library as an overlay, the app's own res last (they win)
aapt2 link -o $T/aapt/resources.ap_ -I "$FW" -I $T/aapt/fw-stub.apk --manifest "$MANIFEST" \
  --java $T/aapt/gen --custom-package "$PKG" --auto-add-overlay --no-version-vectors \
  --stable-ids stable-ids.txt "${LIBZIPS[@]}" -R $T/aapt/app.zip ${ASSETS[@]+"${ASSETS[@]}"}

# Library R classes: each library's R.<type> extends the app's R.<type> (the JVM resolves getstatic through
# superclasses), instead of a full R.java per library package.
APP_R=$T/aapt/gen/${PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
TYPES=$(sed -n 's/.*public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
for p in "${EXTRA[@]}"; do
  [ "$p" = "$PKG" ] && continue
  mkdir -p "$T/aapt/gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"; } > "$T/aapt/gen/${p//.//}/R.java"
done

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=$PKG
P
