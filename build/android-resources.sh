#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). maven-dependency-plugin has already copied every
# AAR dependency into target/aar-files/main (compile scope) and target/aar-files/test (test scope).
# This script
#   1. unpacks each AAR into target/aar/<scope>/<groupId.artifactId>/,
#   2. unzips each AAR's classes.jar and libs/*.jar into target/classes (main) or
#      target/test-classes (test), where javac, kotlinc and surefire find them,
#   3. runs Debian's aapt over src/main/res plus every AAR's res/, writing R.java for the app package
#      and for every AAR package into target/generated-sources/aapt and the resources into
#      target/resources.ap_ (read by Robolectric through test_config.properties).
# Usage: android-resources.sh <target dir> <src/main dir> <framework-res.apk> [<other R packages, colon-separated>]
set -euo pipefail

target=$1
main=$2
framework=$3
own_packages=${4:-}

quiet() { # runs a command and prints what it said only when it fails
  local out
  out=$("$@" 2>&1) || { printf '%s\n' "$*" "$out" >&2; return 1; }
}

unpack() { # <scope> <classes output dir>
  local files="$target/aar-files/$1" out="$target/aar/$1" classes=$2
  rm -rf "$out"
  mkdir -p "$out" "$classes"
  [ -d "$files" ] || return 0
  local aar dir jar
  for aar in "$files"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$out/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      quiet unzip -qq -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
  done
}

unpack main "$target/classes"
unpack test "$target/test-classes"

# The app's res comes first: with several -S, aapt takes the first definition it finds (left to
# right), so the app overrides the libraries; --auto-add-overlay adds what only a library has.
res_args=(-S "$main/res")
packages=()
[ -n "$own_packages" ] && IFS=: read -r -a packages <<< "$own_packages"
for dir in "$target"/aar/main/*/; do
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    res_args+=(-S "${dir}res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
assets_args=()
[ -d "$main/assets" ] && assets_args=(-A "$main/assets")
extra_args=()
if [ ${#packages[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -s -d: -)")
fi

rm -rf "$target/generated-sources/aapt"
mkdir -p "$target/generated-sources/aapt"
quiet aapt package -f -m --auto-add-overlay \
  -M "$main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" \
  "${assets_args[@]}" \
  -J "$target/generated-sources/aapt" \
  -F "$target/resources.ap_" \
  "${extra_args[@]}"
