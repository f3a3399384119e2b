#!/usr/bin/env bash
# Build step (generate-sources): puts every AAR's classes on the class path and links the
# resources with Debian's aapt, keeping the ids of the committed R classes (see pin.py).
# Usage: tools/aapt.sh <framework-res.apk>
set -euo pipefail
framework=$1
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
work=$target/aar-x
gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work/res" "$target/classes" "$target/test-classes" "$gen"

packages=()
res_args=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/unpacked/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  out=$target/classes
  case "$name" in androidx.test.*) out=$target/test-classes ;; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$work/res/$name"
    res_args+=(-S "$work/res/$name")
    # aapt2-only forms that aapt v1 does not read.
    find "$work/res/$name" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$work/res/$name" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  if [ -s "$dir/R.txt" ] && [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
link() {
  aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "$@" \
    -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" -I "$framework" \
    --extra-packages "$extra" -F "$target/resources.ap_"
}
# First pass: what the resources define; then pin the committed ids and link for real.
mkdir -p "$work/first" "$work/pinned/values"
link -J "$work/first" >/dev/null
aapt dump resources "$target/resources.ap_" | python3 "$base/tools/pin.py" "$work/pinned/values/public.xml" \
  "$base/tools/raw-ids.txt" "$base/src/main/java/cn/brimetec/chat/kit/R.java" "$base/src/main/java/com/brivivia/base/R.java"
link -J "$gen" -S "$work/pinned"
