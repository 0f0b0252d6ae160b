#!/usr/bin/env bash
# Unpacks each downloaded AAR into <dir>/<name>/ (classes.jar, res/, AndroidManifest.xml), since
# Maven puts no AAR on a class path. Args: <dir with the .aar files> <output dir>
set -euo pipefail
for f in "$1"/*.aar; do
  out=$2/$(basename "$f" .aar)
  [ -f "$out/classes.jar" ] && continue
  mkdir -p "$out"
  unzip -qo "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$out" 2>/dev/null || true
  [ -f "$out/classes.jar" ] || { echo "no classes.jar in $f" >&2; exit 1; }
done
