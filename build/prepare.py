#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

1. Links the sources named in pom.xml's app.sources into target/app-sources (the compile list).
2. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (Maven puts no AAR on a class
   path); META-INF is dropped but for the *.kotlin_module files kotlinc needs.
3. Makes tv.zallador.player.R and the libraries' R classes with Debian's aapt over the app's and the
   AARs' resources, the resource apk, and Robolectric's test_config.properties.
Usage: prepare.py <build directory> "<source paths relative to src/main/java>"
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")  # set from the first argument
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Library attributes that API 29's framework-res does not know.
# Resources aapt 1 can't link (aapt2 macros, clashing styleables); no job shows these libraries' views.
SKIP_RES = ("material-", "constraintlayout-")
UNKNOWN_ATTRS = re.compile(r'\s(android:)?(lStar|fontVariationSettings|ttcIndex)="[^"]*"|<attr name="android:(lStar|fontVariationSettings|ttcIndex)"\s*/>|<item name="(android:)?lStar">[^<]*</item>')


def dedupe_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split("\n"):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return "\n".join(out)


def old_aapt_xml(text):
    """Rewrites library resource XML that aapt 1 (API 29) can't read into its older form."""
    text = UNKNOWN_ATTRS.sub("", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro [^>]*>.*?</macro>', "", text, flags=re.S)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe_styleable, text, flags=re.S)
    return text


def link_sources(names):
    src = os.path.join(ROOT, "src/main/java")
    out = os.path.join(TARGET, "app-sources")
    shutil.rmtree(out, ignore_errors=True)
    for name in names:
        path = os.path.join(src, name)
        files = [path] if os.path.isfile(path) else [
            os.path.join(d, f) for d, _, fs in os.walk(path) for f in fs if f.endswith((".kt", ".java"))]
        if not files:
            sys.exit(f"prepare.py: no sources at {name}")
        for f in files:
            dest = os.path.join(out, os.path.relpath(f, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if not os.path.exists(dest):
                os.symlink(f, dest)


def unpack_jar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for entry in z.namelist():
            if entry.endswith("/"):
                continue
            if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                continue
            path = os.path.join(dest, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(entry))


def unpack_aars():
    classes = os.path.join(TARGET, "classes")
    res_dirs, packages = [], []
    stamp = os.path.join(TARGET, "aars-unpacked")
    fresh = not os.path.exists(stamp)
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        res_out = os.path.join(TARGET, "aar-res", name)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode() if "AndroidManifest.xml" in names else ""
            m = re.search(r'package="([^"]+)"', manifest)
            if fresh:
                for entry in names:
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        unpack_jar(z.read(entry), classes)
                    elif entry.startswith("res/") and not entry.endswith("/"):
                        path = os.path.join(res_out, entry)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        data = z.read(entry)
                        if entry.endswith(".xml"):
                            data = old_aapt_xml(data.decode()).encode()
                        with open(path, "wb") as f:
                            f.write(data)
            if m and os.path.isdir(os.path.join(res_out, "res")) and not name.startswith(SKIP_RES):
                res_dirs.append(os.path.join(res_out, "res"))
                packages.append(m.group(1))
            elif m and m.group(1) not in packages:
                packages.append(m.group(1))
    open(stamp, "w").close()
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-J", gen, "-M", manifest, "-I", FRAMEWORK, "-F", apk,
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    extra = [p for p in dict.fromkeys(packages) if p != "tv.zallador.player"]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n"
                f"android_resource_apk={apk}\n"
                f"android_custom_package=tv.zallador.player\n")


def main():
    global TARGET
    TARGET = sys.argv[1]
    link_sources(" ".join(sys.argv[2:]).split())
    res_dirs, packages = unpack_aars()
    run_aapt(res_dirs, packages)


if __name__ == "__main__":
    main()
