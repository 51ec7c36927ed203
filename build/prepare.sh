#!/usr/bin/env bash
# Runs before compiling (Maven's generate-sources phase), from the project's root:
# 1. copies src/main/java into target/src, less the files and folders that build/excluded.txt lists;
# 2. links src/main/res with every AAR's res through Debian's aapt into the R classes
#    (target/generated-sources/r) and the resources apk that Robolectric loads (target/resources.ap_);
# 3. unpacks each AAR (copied to target/aar-files by Maven) and its classes into target/classes, so that they are on the compile and test class path.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

python3 - "$T/src" <<'PY'
import os, shutil, sys
src, dst = 'src/main/java', sys.argv[1]
rules = [l.strip() for l in open('build/excluded.txt') if l.strip() and not l.startswith('#')]
def out(rel):
    return any(rel == r or (r.endswith('/') and rel.startswith(r)) for r in rules)
keep = set()
for d, _, fs in os.walk(src):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), src)
        if out(rel):
            continue
        keep.add(rel)
        a, b = os.path.join(src, rel), os.path.join(dst, rel)
        if not os.path.exists(b) or os.path.getmtime(a) > os.path.getmtime(b):
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copy2(a, b)
for d, _, fs in os.walk(dst):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), dst)
        if rel not in keep:
            os.remove(os.path.join(dst, rel))
PY

for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d" && touch "$d"; fi
done
ress=(-S src/main/res) packages=()
for aar in "$T"/aars/*/; do
  [ -d "$aar/res" ] && ress+=(-S "$aar/res")
  pkg=$([ -f "$aar/AndroidManifest.xml" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1 || true)
  [ -n "$pkg" ] && [ -d "$aar/res" ] && packages+=("$pkg")
  if [ -f "$aar/classes.jar" ] && [ ! "$aar/.unpacked" -nt "$aar/classes.jar" ]; then
    mkdir -p "$T/classes" && unzip -qo "$aar/classes.jar" -d "$T/classes"
    touch "$aar/.unpacked"
  fi
done

stamp="$T/resources.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$T/aars" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
  assets=() && [ -d src/main/assets ] && assets=(-A src/main/assets)
  extra=$(IFS=:; echo "${packages[*]}:com.mobile.auth")
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${ress[@]}" "${assets[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
  touch "$stamp"
fi

# App.onCreate loads the vendor SDKs' native libraries (zhiqusdk, msaoaidsec), which the tree doesn't
# hold and no registry serves; no Java code calls into them. Stand-ins: empty shared libraries built
# for this machine, on the tests' java.library.path.
for lib in zhiqusdk msaoaidsec; do
  [ -f "$T/native/lib$lib.so" ] || { mkdir -p "$T/native" && echo "/* stand-in for lib$lib */" | cc -shared -fPIC -x c -o "$T/native/lib$lib.so" -; }
done
