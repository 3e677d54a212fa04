#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (lists from dependency:build-classpath) and builds R.java and the
# resource table with aapt. Run by the pom in generate-sources, from the project root.
set -euo pipefail
root=$PWD; x=$root/target/aar
mkdir -p target/classes target/test-classes target/generated-sources/r target/robolectric
res=(); pkgs=()
unpack() { # list file, class folder
  for a in $(tr ':' ' ' < "$1"); do
    d=$x/$(basename "$a" .aar)
    if [ ! -d "$d" ]; then
      t=$d.$$; mkdir -p "$t"; (cd "$t" && jar xf "$a")
      find "$t" -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
      mv -T "$t" "$d" 2>/dev/null || rm -rf "$t"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && jar xf "$j"); done
    [ "$2" = "$root/target/classes" ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -d "$d/res" ] || continue
    res+=(-S "$d/res")
  done
}
unpack "$x/main.txt" "$root/target/classes"
unpack "$x/test.txt" "$root/target/test-classes"
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/robolectric/resources.ap_
