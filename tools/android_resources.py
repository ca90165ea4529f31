#!/usr/bin/env python3
"""The Android part of the Maven build, run by pom.xml at generate-sources.

Unpacks the AARs that maven-dependency-plugin listed (their classes into target/classes, test-only ones
into target/test-classes), links the app's resources and theirs with Debian's aapt against
framework-res.apk, writes R for the app and for every library, and writes the
test_config.properties that tells Robolectric where the resources and the manifest are."""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.branevan.audit.page_xctx"

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
gen = os.path.join(target, "generated-sources/r")


def aar_list(name):
    with open(os.path.join(target, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack(aar, classes_dir):
    """Unzips one AAR under target/aar and its jars into classes_dir; returns the unzipped folder."""
    out = os.path.join(target, "aar", os.path.basename(aar)[:-4])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in filter(os.path.isfile, jars):
        with zipfile.ZipFile(jar) as z:
            z.extractall(classes_dir)
    return out


# aapt v1 refuses some forms that newer resource compilers accept.
REWRITES = [
    (re.compile(r'<id name="([^"]+)"\s*(/>|></id>)'), r'<item type="id" name="\1"/>'),
    (re.compile(r'<attr ([^>]*?)format="[^"]*"\s*([^>]*?name="android:[^"]+")'), r"<attr \1\2"),
    (re.compile(r'(<attr [^>]*?name="android:[^"]+")\s*format="[^"]*"'), r"\1"),
    (re.compile(r'<dimen name="([^"]+)">([^<]*%)</dimen>'), r'<item name="\1" type="dimen" format="fraction">\2</item>'),
]
NEW_API = re.compile(r"-v(\d+)$")
ID_USE = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')


def copy_res(src, dest, ids):
    """Copies a library's res folder with the rewrites, leaving out folders for API 30 and up."""
    for folder in sorted(os.listdir(src)):
        m = NEW_API.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder))
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            if name.endswith(".xml"):
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                for pattern, repl in REWRITES:
                    text = pattern.sub(repl, text)
                ids.update(ID_USE.findall(text))
                with open(os.path.join(dest, folder, name), "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copy(path, os.path.join(dest, folder, name))


def read_symbols(path):
    """R.txt lines as {(type, name): (java type, value)}."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.strip().split(" ", 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(package, names, symbols):
    """An R class for a library: its own symbols, with the ids that aapt gave them in the app."""
    types = {}
    for key in sorted(names):
        if key in symbols:
            types.setdefault(key[0], []).append((key[1],) + symbols[key])
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype, entries in sorted(types.items()):
        lines.append("  public static final class %s {" % rtype)
        for name, jtype, value in entries:
            lines.append("    public static final %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    out = os.path.join(gen, package.replace(".", "/"))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    main_aars = aar_list("aars-main.txt")
    test_aars = [a for a in aar_list("aars-test.txt") if a not in main_aars]
    for aar in test_aars:
        unpack(aar, os.path.join(target, "test-classes"))

    for folder in ("res", "ids"):
        shutil.rmtree(os.path.join(target, folder), ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)

    ids = set()
    res_dirs, libraries = [], []
    for aar in main_aars:
        out = unpack(aar, os.path.join(target, "classes"))
        name = os.path.basename(out)
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            dest = os.path.join(target, "res", name)
            copy_res(os.path.join(out, "res"), dest, ids)
            res_dirs.append(dest)
        r_txt = os.path.join(out, "R.txt")
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if os.path.isfile(r_txt) and package != APP_PACKAGE:
            libraries.append((package, r_txt))

    # Some layouts use @id/x before any @+id/x declares it.
    os.makedirs(os.path.join(target, "ids/values"))
    with open(os.path.join(target, "ids/values/ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join(
            '  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))

    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(base, "src/main/res"), "-S", os.path.join(target, "ids")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
            "--output-text-symbols", target]
    subprocess.run(cmd, check=True)

    symbols = read_symbols(os.path.join(target, "R.txt"))
    names = {}
    for package, r_txt in libraries:
        names.setdefault(package, set()).update(read_symbols(r_txt))
    for package, keys in names.items():
        write_r(package, keys, symbols)

    config = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


main()
