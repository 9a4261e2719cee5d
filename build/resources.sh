#!/usr/bin/env bash
# Links the app's resources with the AARs' (Debian's aapt), writes R for the app and every
# library package, and puts the AARs' classes on the class path (target/classes).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-res $T/generated-sources/r $T/classes
for file in $T/aar-files/*.aar $T/test-aar-files/*.aar; do
  dir=$(dirname "$file" | sed 's/-files$/s/')/$(basename "$file" .aar)
  if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$file" -d "$dir"; fi
done
args=() packages=()
for aar in $T/aars/*/; do
  name=$(basename "$aar")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    if [ ! -d "$T/aar-res/$name" ] || [ "$aar/res" -nt "$T/aar-res/$name" ]; then
      python3 build/fix_res.py "$aar/res" "$T/aar-res/$name"
    fi
    args+=(-S "$T/aar-res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
echo "$(cat $T/jar-classpath.txt):$PWD/$T/classes" > $T/compile-classpath.txt
