#!/usr/bin/env bash
# Lays out the sources the build compiles: a tree of links to every file under src/main/java,
# less the first-commit files named in the left-out list (one path a line, relative to the repo;
# blank lines and lines starting with # are skipped).
# Args: <basedir> <output dir> <left-out list>
set -euo pipefail
BASE=$1; OUT=$2; LIST=$3
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./#src/main/java/#' | sort >"$OUT.all"
grep -v '^\s*\(#\|$\)' "$LIST" | sort -u >"$OUT.left" || true
comm -23 "$OUT.all" "$OUT.left" | sed 's#^src/main/java/##' | while read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$BASE/src/main/java/$f" "$OUT/$f"
done
echo "sources: $(find "$OUT" -type l | wc -l) of $(wc -l <"$OUT.all") files in the build"
