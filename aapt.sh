#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks each AAR that target/aars.txt lists, its classes into
# target/classes, and links their resources and src/main/res into target/resources.ap_ with aapt2,
# writing R classes for the AAR packages (the app's and cardview's R.java are sources).
set -euo pipefail
t=target
rm -rf $t/aar $t/flat
mkdir -p $t/aar $t/flat $t/classes
res=() pkgs=()
for aar in $( (cat $t/aars.txt; echo) | tr ':' '\n' | tac); do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes
  [ -d "$d/res" ] || continue
  aapt2 compile --dir "$d/res" -o "$d.zip"
  res+=(-R "$d.zip")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  [ "$p" = androidx.appcompat ] || [ "$p" = androidx.cardview ] || pkgs+=("$p")
done
aapt2 compile --dir src/main/res -o $t/flat/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${res[@]}" -R $t/flat/app.zip -o $t/resources.ap_ \
  --java $t/generated-sources/r --custom-package androidx.appcompat --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
