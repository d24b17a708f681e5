#!/usr/bin/env python3
"""Android part of the Maven build: unpacks the AARs that Maven lists, links all resources with
Debian's aapt2 into target/resources.ap_ and writes the R classes. Run from the project root."""
import os, re, shutil, subprocess, zipfile

T = "target"
APP = "note.sldfg.biji"
KEEP = {"androidx.lifecycle.viewmodel.savedstate"}  # the project holds this R.java itself
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
CACHE = os.path.expanduser("~/.cache/biji-aapt")


def aars(name):
    path = os.path.join(T, name)
    return [p for p in open(path).read().strip().split(os.pathsep) if p] if os.path.exists(path) else []


def unpack(aar, classes):
    out = os.path.join(T, "aars", os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
        for root, _, files in os.walk(out):
            for f in files:
                if f.endswith(".jar"):
                    with zipfile.ZipFile(os.path.join(root, f)) as jar:
                        jar.extractall(classes, [n for n in jar.namelist() if not n.startswith("META-INF/")])
    return out


def run(*cmd):
    subprocess.run(cmd, check=True)


def symbols(path):
    """R.txt lines as {(type, name): (javatype, value)}."""
    found = {}
    if os.path.exists(path):
        for line in open(path):
            m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)", line.strip())
            if m:
                found[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return found


def write_r(package, names, values):
    types = {}
    for kind, name in sorted(names):
        if (kind, name) in values:
            types.setdefault(kind, []).append((name,) + values[(kind, name)])
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind, entries in types.items():
        lines.append("    public static final class %s {" % kind)
        for name, jtype, value in entries:
            lines.append("        public static final %s %s = %s;" % (jtype, name, value))
        lines.append("    }")
    lines.append("}")
    folder = os.path.join(T, "generated-sources", "r", *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    os.makedirs(CACHE, exist_ok=True)
    for aar in aars("aars-test.txt"):
        unpack(aar, os.path.join(T, "test-classes"))
    libs, flats = [], []
    for aar in aars("aars-main.txt"):
        out = unpack(aar, os.path.join(T, "classes"))
        libs.append(out)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            flat = os.path.join(CACHE, os.path.basename(out) + ".flat.zip")
            if not os.path.exists(flat):
                tmp = "%s.%d.tmp" % (flat, os.getpid())
                run("aapt2", "compile", "--legacy", "--dir", res, "-o", tmp)
                os.replace(tmp, flat)
            flats.append(flat)
    assets = os.path.join(T, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    for folder in [os.path.join(lib, "assets") for lib in libs] + ["src/main/assets"]:
        if os.path.isdir(folder):
            shutil.copytree(folder, assets, dirs_exist_ok=True)
    os.makedirs(assets, exist_ok=True)
    app_flat = os.path.join(T, "app.flat.zip")
    run("aapt2", "compile", "--dir", "src/main/res", "-o", app_flat)
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", "src/main/AndroidManifest.xml",
           "--auto-add-overlay", "-A", assets, "-o", os.path.join(T, "resources.ap_"),
           "--output-text-symbols", os.path.join(T, "R.txt")]
    for flat in flats + [app_flat]:
        cmd += ["-R", flat]
    run(*cmd)
    values = symbols(os.path.join(T, "R.txt"))
    shutil.rmtree(os.path.join(T, "generated-sources", "r"), ignore_errors=True)
    write_r(APP, values.keys(), values)
    packages = {}
    for lib in libs:
        m = re.search(r'package="([^"]+)"', open(os.path.join(lib, "AndroidManifest.xml")).read())
        if m and m.group(1) not in KEEP and m.group(1) != APP:
            packages.setdefault(m.group(1), set()).update(symbols(os.path.join(lib, "R.txt")).keys())
    for package, names in packages.items():
        write_r(package, names, values)


if __name__ == "__main__":
    main()
