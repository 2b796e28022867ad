#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: unpacks the AARs that copy-dependencies put in target/aars
# (their classes go into target/classes), makes every R with Debian's aapt, and tells Robolectric
# where the packaged resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Files of the first commit that nothing calls; they stay in the tree and out of the build.
LEFT_OUT="unnamed/BaiduExpressFeedAd.java unnamed/BaseLaunchPresenter.java unnamed/ElfHeader64.java
unnamed/LocalValueCache.java unnamed/ModuleRouter.kt unnamed/PlaqueConfigCallback.kt
unnamed/PermissionTipsBuilder.java unnamed/OverlayHelper.kt"

rm -rf "$T/app-src" "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
cp -rs "$PWD/src/main/java" "$T/app-src"
for f in $LEFT_OUT; do rm -f "$T/app-src/$f"; done

res_args=(-S src/main/res -S stubs/res)
packages=com.renrilin.stepward.business:com.zalnevo.analog:com.youbale.chargelibrary:com.xiang.yun.major.adcore
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
  for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*'; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 rejects three forms that newer library resources use.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" -A src/main/assets --extra-packages "$packages" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

echo "android_resource_apk=$PWD/$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
