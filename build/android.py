#!/usr/bin/env python3
"""The Android half of the Maven build (generate-sources), run as `python3 build/android.py TARGET_DIR`.

- Unpacks the AARs that Maven copied to TARGET/aars: classes into TARGET/classes (bga-refreshlayout's
  support-library references rewritten to AndroidX by jarjar), res into TARGET/aar-res with the fixes that
  aapt 1 needs.
- Pins every resource that src/main/res defines, and every id, to the value that the committed R.java files
  give it (public.xml and ids.xml, written into a copy of src/main/res), runs Debian's aapt into
  TARGET/res.ap_, and keeps the libraries' R classes (and com.ralbetor.lbs.R) in TARGET/generated-sources/r.
  aapt 1 wants attr as the first type and knows no navigation type: it runs with anim and attr swapped and the
  graphs as type transition, and its output is patched back to the committed ids and names.
- Writes Robolectric's test_config.properties.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(BASE, 'target'))
JAVA = os.path.join(BASE, 'src/main/java')
RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
COMMITTED_R = ['neomorauto', 'view', 'mycar', 'community']
EXTRA_R = ['com.ralbetor.lbs']
JARJAR_RULES = """rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1
rule android.support.v7.widget.LinearLayoutManager** androidx.recyclerview.widget.LinearLayoutManager@1
rule android.support.v7.widget.StaggeredGridLayoutManager** androidx.recyclerview.widget.StaggeredGridLayoutManager@1
rule android.support.v4.view.ViewCompat** androidx.core.view.ViewCompat@1
rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.PagerAdapter** androidx.viewpager.widget.PagerAdapter@1
rule android.support.v4.app.** androidx.fragment.app.@1
rule android.support.annotation.** androidx.annotation.@1
"""


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    # aapt 1 refuses a format on android: attributes inside declare-styleable
    text = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', text)
    return re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)


def unpack_aars():
    """Returns the manifest packages of the AARs that carry resources."""
    classes = os.path.join(TARGET, 'classes')
    work = os.path.join(TARGET, 'aar-work')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(work, exist_ok=True)
    packages = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in z.namelist())
            if has_res:
                packages.append((name, package))
            stamp = os.path.join(work, name + '.done')
            if os.path.exists(stamp):
                continue
            jar = os.path.join(work, name + '.jar')
            with open(jar, 'wb') as f:
                f.write(z.read('classes.jar'))
            if name.startswith('bga-refreshlayout'):
                rules = os.path.join(work, 'jarjar.rules')
                with open(rules, 'w') as f:
                    f.write(JARJAR_RULES)
                tools = os.pathsep.join(glob.glob(os.path.join(TARGET, 'jarjar', '*.jar')))
                subprocess.run(['java', '-cp', tools, 'org.pantsbuild.jarjar.Main', 'process', rules, jar,
                                jar + '.out'], check=True)
                os.replace(jar + '.out', jar)
            with zipfile.ZipFile(jar) as cj:
                for n in cj.namelist():
                    if (not n.startswith('META-INF/') or n.endswith('.kotlin_module')) and not n.endswith('/'):
                        cj.extract(n, classes)
            res = os.path.join(TARGET, 'aar-res', name)
            shutil.rmtree(res, ignore_errors=True)
            for n in z.namelist():
                if n.startswith('res/') and not n.endswith('/'):
                    z.extract(n, res)
            for path in glob.glob(os.path.join(res, 'res', 'values*', '*.xml')):
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(fix_values(text))
            for path in glob.glob(os.path.join(res, 'res', 'layout*', '*.xml')):
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(re.sub(r'"@id/', '"@+id/', text))
            open(stamp, 'w').close()
    return packages


def committed_ids():
    ids = {}
    for area in COMMITTED_R:
        kind = None
        with open(os.path.join(JAVA, 'com/ralbetor', area, 'R.java')) as f:
            for line in f:
                m = re.search(r'class (\w+) \{', line)
                if m and m.group(1) != 'R':
                    kind = m.group(1)
                m = re.search(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
                if m and kind and kind != 'styleable':
                    ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def defined_resources(res):
    found = set()
    for path in glob.glob(os.path.join(res, '*', '*')):
        kind = os.path.basename(os.path.dirname(path)).split('-')[0]
        if kind != 'values':
            found.add((kind, os.path.splitext(os.path.basename(path))[0].split('.')[0]))
            continue
        with open(path, encoding='utf-8') as f:
            text = f.read()
        for tag, name in re.findall(r'<(string|color|dimen|style|attr|array|string-array|integer-array|bool|'
                                    r'integer|plurals)\s+name="([\w.]+)"', text):
            kind = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
            found.add((kind, name.replace('.', '_')))
        for attrs in re.findall(r'<item\s([^>]*)>', text):
            kind, name = re.search(r'type="(\w+)"', attrs), re.search(r'name="(\w+)"', attrs)
            if kind and name:
                found.add((kind.group(1), name.group(1)))
    return found


def app_resources():
    """A copy of src/main/res with public.xml pinning every defined resource to its committed id."""
    dest = os.path.join(TARGET, 'app-res')
    shutil.rmtree(dest, ignore_errors=True)
    if os.path.isdir(RES):
        shutil.copytree(RES, dest)
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    # aapt 1 knows no navigation type: the graphs go in as the unused type transition, renamed afterwards
    if os.path.isdir(os.path.join(dest, 'navigation')):
        os.rename(os.path.join(dest, 'navigation'), os.path.join(dest, 'transition'))
    for path in glob.glob(os.path.join(dest, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        if '@navigation/' in text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text.replace('@navigation/', '@transition/'))
    ids = committed_ids()
    # aapt 1 wants a public id defined in values, not only by a layout's @+id/
    with open(os.path.join(dest, 'values', 'ids.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '  <item type="id" name="%s"/>\n' % name for kind, name in sorted(ids) if kind == 'id'))
    defined = defined_resources(dest)
    # styles are declared with dots and named in R with underscores
    dotted = {}
    for path in glob.glob(os.path.join(dest, 'values*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            for n in re.findall(r'<style\s+name="([\w.]+)"', f.read()):
                dotted[n.replace('.', '_')] = n
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        kind = 'transition' if kind == 'navigation' else kind
        if (kind, name) in defined:
            name = dotted.get(name, name) if kind == 'style' else name
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, swap_type(value)))
    lines.append('</resources>')
    with open(os.path.join(dest, 'values', 'public.xml'), 'w') as f:
        f.write('\n'.join(lines) + '\n')
    return dest


def swap_type(ident):
    """aapt 1 insists on attr as type 1, where the committed R has anim (and attr as 4): the build runs aapt
    with the two swapped, then swaps them back in its output."""
    if ident >> 24 == 0x7f and (ident >> 16) & 0xff in SWAPPED:
        return (ident & 0xff00ffff) | SWAPPED[(ident >> 16) & 0xff] << 16
    return ident


SWAPPED = {0x01: 0x04, 0x04: 0x01}
REFERENCES = (0x01, 0x02, 0x07, 0x08)  # Res_value types that hold a resource id


def swap_value(buf, at):
    """Res_value at offset at: size, res0, dataType, data."""
    if buf[at + 3] in REFERENCES:
        struct.pack_into('<I', buf, at + 4, swap_type(struct.unpack_from('<I', buf, at + 4)[0]))


def patch_table(data):
    buf = bytearray(data)
    header_size = struct.unpack_from('<H', buf, 2)[0]
    at = header_size
    while at < len(buf):
        kind, size = struct.unpack_from('<H', buf, at)[0], struct.unpack_from('<I', buf, at + 4)[0]
        if kind == 0x0200:
            patch_package(buf, at, size)
        at += size
    return bytes(buf)


def patch_package(buf, start, size):
    header_size = struct.unpack_from('<H', buf, start + 2)[0]
    type_strings = start + struct.unpack_from('<I', buf, start + 12 + 256)[0]
    # the type names: swap "anim" and "attr" back, and name the borrowed transition type navigation
    count, flags = struct.unpack_from('<I', buf, type_strings + 8)[0], struct.unpack_from('<I', buf, type_strings + 16)[0]
    offsets = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
    for a, b in SWAPPED.items():
        if a < b and b <= count:
            x, y = offsets + 4 * (a - 1), offsets + 4 * (b - 1)
            buf[x:x + 4], buf[y:y + 4] = buf[y:y + 4], buf[x:x + 4]
    pool_end = type_strings + struct.unpack_from('<I', buf, type_strings + 4)[0]
    encoding = 'utf-8' if flags & 0x100 else 'utf-16-le'
    old, new = 'transition'.encode(encoding), 'navigation'.encode(encoding)
    pool = bytes(buf[type_strings:pool_end]).replace(old, new)
    buf[type_strings:pool_end] = pool
    at = start + header_size
    while at < start + size:
        kind, size_ = struct.unpack_from('<H', buf, at)[0], struct.unpack_from('<I', buf, at + 4)[0]
        if kind in (0x0201, 0x0202):
            buf[at + 8] = SWAPPED.get(buf[at + 8], buf[at + 8])
        if kind == 0x0201:
            patch_type(buf, at)
        at += size_


def patch_type(buf, start):
    header_size = struct.unpack_from('<H', buf, start + 2)[0]
    count, entries = struct.unpack_from('<II', buf, start + 12)
    for i in range(count):
        offset = struct.unpack_from('<I', buf, start + header_size + 4 * i)[0]
        if offset == 0xffffffff:
            continue
        entry = start + entries + offset
        size, flags = struct.unpack_from('<HH', buf, entry)
        if flags & 0x0001:  # a bag: parent, count, then (name, Res_value) pairs
            parent, n = struct.unpack_from('<II', buf, entry + 8)
            struct.pack_into('<I', buf, entry + 8, swap_type(parent))
            for j in range(n):
                item = entry + size + 12 * j
                struct.pack_into('<I', buf, item, swap_type(struct.unpack_from('<I', buf, item)[0]))
                swap_value(buf, item + 4)
        else:
            swap_value(buf, entry + size)


def patch_xml(data):
    buf = bytearray(data)
    at = struct.unpack_from('<H', buf, 2)[0]
    while at < len(buf):
        kind, header_size, size = struct.unpack_from('<HHI', buf, at)
        if kind == 0x0180:  # the resource map: attribute ids
            for i in range(at + header_size, at + size, 4):
                struct.pack_into('<I', buf, i, swap_type(struct.unpack_from('<I', buf, i)[0]))
        elif kind == 0x0102:  # a start tag: each attribute ends with a Res_value
            ext = at + header_size
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                swap_value(buf, ext + attr_start + attr_size * i + 12)
        elif kind == 0x0104:  # text
            swap_value(buf, at + header_size + 4)
        at += size
    return bytes(buf)


def patch_package_file(path):
    with zipfile.ZipFile(path) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    with zipfile.ZipFile(path + '.tmp', 'w') as z:
        for info, data in entries:
            if info.filename == 'resources.arsc':
                data = patch_table(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = patch_xml(data)
            z.writestr(info, data)
    os.replace(path + '.tmp', path)


def run_aapt(app_res, packages):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', MANIFEST, '-I', FRAMEWORK,
           '-F', os.path.join(TARGET, 'res.ap_'), '-S', app_res]
    for name, _ in packages:
        cmd += ['-S', os.path.join(TARGET, 'aar-res', name, 'res')]
    extra = sorted({p for _, p in packages} | set(EXTRA_R))
    cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    patch_package_file(os.path.join(TARGET, 'res.ap_'))
    for path in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        with open(path) as f:
            text = f.read()
        with open(path, 'w') as f:
            f.write(re.sub(r'0x7f0[14][0-9a-f]{4}', lambda m: '0x%08x' % swap_type(int(m.group(0), 16)), text))
    for area in COMMITTED_R:
        r = os.path.join(gen, 'com/ralbetor', area, 'R.java')
        if os.path.exists(r):
            os.remove(r)


def test_config():
    path = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'res.ap_'))
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_custom_package=com.ralbetor.neomorauto\n')


if __name__ == '__main__':
    packages = unpack_aars()
    run_aapt(app_resources(), packages)
    test_config()
