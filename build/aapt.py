#!/usr/bin/env python3
"""Makes R for the app and every library package with Debian's aapt, and the .ap_ Robolectric loads.

Usage: aapt.py BASEDIR TARGET FRAMEWORK_APK
Each AAR's res/ (unpacked by unpack-aar.xml into TARGET/aar-*/<artifact>/x) is copied to
TARGET/res-libs/<artifact> with the aapt1 syntax patches, then one aapt call compiles the app's
res first and the libraries' after it.
"""
import glob
import os
import re
import shutil
import subprocess
import sys

base, target, framework = sys.argv[1:4]
libs_dir = os.path.join(target, "res-libs")
r_dir = os.path.join(target, "generated-sources", "r")
shutil.rmtree(libs_dir, ignore_errors=True)
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)


def patch_values(text):
    text = re.sub(r'<macro name="([^"]+)">([^<]*)</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">(\d+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    return text


packages = []
res_dirs = []
for aar in sorted(glob.glob(os.path.join(target, "aar-*", "*", "x"))):
    manifest = os.path.join(aar, "AndroidManifest.xml")
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    res = os.path.join(aar, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    out = os.path.join(libs_dir, os.path.basename(os.path.dirname(aar)))
    shutil.copytree(res, out)
    for path in glob.glob(os.path.join(out, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        folder = os.path.basename(os.path.dirname(path))
        new = patch_values(text) if folder.startswith("values") else text
        new = re.sub(r'android:lStar="[^"]*"', "", new)
        if folder.startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    res_dirs.append(out)

app_package = "org.syrario.android.speedtest.china"
extra = [p for p in packages + ["com.dranenor.appcommon", "com.onetrust.otpublishers.headless"] if p != app_package]
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
       "-S", os.path.join(base, "src", "main", "res")]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-I", framework, "-J", r_dir, "-F", os.path.join(target, "app.ap_"),
        "--extra-packages", ":".join(extra)]
if os.path.isdir(os.path.join(base, "src", "main", "assets")):
    cmd += ["-A", os.path.join(base, "src", "main", "assets")]
proc = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
errors = [l for l in proc.stdout.splitlines() if "nothing matches overlay" not in l and "flavor watch" not in l]
if proc.returncode != 0:
    print("\n".join(errors))
    sys.exit(proc.returncode)

# core >= 1.7 reads ColorStateListItem_android_lStar, which the API-29 framework lacks: alias it.
for path in glob.glob(os.path.join(r_dir, "**", "R.java"), recursive=True):
    text = open(path, encoding="utf-8").read()
    m = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);", text)
    if m and "ColorStateListItem_android_lStar" not in text:
        text = text.replace(m.group(0), m.group(0) + "\n        public static final int ColorStateListItem_android_lStar=" + m.group(1) + ";")
        open(path, "w", encoding="utf-8").write(text)
