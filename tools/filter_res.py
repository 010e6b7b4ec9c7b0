#!/usr/bin/env python3
"""Drop, from AAR res/ copies, anything that refers to a framework resource that API-29
framework-res.apk (what Debian's aapt knows) lacks: android:lStar and friends.
Usage: filter_res.py known-names.txt extra-res-out resdir..."""
import os, re, shutil, sys
known = set(l.strip() for l in open(sys.argv[1]))        # e.g. "attr/lStar", "color/system_accent1_10"
def ok_ref(typ, name): return f"{typ}/{name}" in known
ATTR_NAME = re.compile(r'android:([A-Za-z0-9_]+)')
REF = re.compile(r'[@?]\*?android:(?:(\w+)/)?([A-Za-z0-9_.]+)')
def bad_refs(text):
    for m in REF.finditer(text):
        typ = m.group(1) or "attr"
        if not ok_ref(typ, m.group(2).replace(".", "_")): return True
    return False
changed = 0
macros = {}
renamed = set()
extra_res = sys.argv[2]
for resdir in sys.argv[3:]:
    for dp, dn, fn in os.walk(resdir):
        qual = os.path.basename(dp)
        m = re.search(r'-v(\d+)$', qual)
        if m and int(m.group(1)) > 29 and dp != resdir:
            # resources for API 30+ may use framework names API-29 aapt lacks: drop the folder
            shutil.rmtree(dp); changed += 1; continue
        for f in fn:
            if not f.endswith(".xml"): continue
            p = os.path.join(dp, f)
            s = open(p, encoding="utf-8").read()
            o = s
            # stand-in attrs from an earlier run (the AAR copies are rewritten in place)
            renamed.update(re.findall(r'<attr name="android_(\w+)"\s*/>', s))
            if qual.startswith("values"):
                # aapt2-only syntax: <id name=".."/> and <macro> (expanded below)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
                for mm in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                    macros[mm.group(1)] = mm.group(2).strip()
                s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
                # aapt1 takes fractions only as <item type="dimen">
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
                # libraries may not redeclare a framework attr with a format
                s = re.sub(r'<attr (format="[^"]*" )?name="android:(\w+)"( format="[^"]*")?', r'<attr name="android:\2"', s)
                # <attr name="android:X"/> inside declare-styleable
                # unknown android:X in a styleable -> local attr android_X, so that the field
                # <Styleable>_android_X that library code reads still exists (it just never has a value)
                def st(m):
                    if ok_ref("attr", m.group(1)): return m.group(0)
                    renamed.add(m.group(1)); return f'<attr name="android_{m.group(1)}"/>'
                s = re.sub(r'<attr name="android:(\w+)"\s*/>', st, s)
                # <item name="android:X">..</item> and items whose value is an unknown @android:/?android: ref
                def item(m):
                    whole, nm = m.group(0), m.group(1)
                    if nm.startswith("android:") and not ok_ref("attr", nm[8:]): return ""
                    return "" if bad_refs(whole) else whole
                s = re.sub(r'\s*<item name="([^"]+)"[^>]*(?<!/)>[^<]*</item>', item, s)
                # simple values (<color name=..>@android:color/system_x</color>) with unknown refs
                def simple(m):
                    return "" if bad_refs(m.group(0)) else m.group(0)
                s = re.sub(r'\s*<(color|dimen|string|integer|bool|drawable)\b[^>]*>[^<]*</\1>', simple, s)
            else:
                # attributes android:X="..." with unknown X or unknown refs in the value
                def attr(m):
                    nm, val = m.group(1), m.group(2)
                    if not ok_ref("attr", nm) or bad_refs(val): return ""
                    return m.group(0)
                s = re.sub(r'\s+android:(\w+)="([^"]*)"', attr, s)
                # aapt1 rejects forward @id/ references inside a file: declare them instead
                s = s.replace('"@id/', '"@+id/')
            if s != o:
                open(p, "w", encoding="utf-8").write(s); changed += 1
print(f"filter_res: rewrote {changed} files", file=sys.stderr)

# second pass: expand @macro/ references (aapt2 feature) textually
if macros:
    for resdir in sys.argv[3:]:
        for dp, dn, fn in os.walk(resdir):
            for f in fn:
                if not f.endswith(".xml"): continue
                p = os.path.join(dp, f)
                s = open(p, encoding="utf-8").read()
                if "@macro/" not in s: continue
                for _ in range(5):
                    s2 = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
                    if s2 == s: break
                    s = s2
                open(p, "w", encoding="utf-8").write(s)

os.makedirs(os.path.join(extra_res, "values"), exist_ok=True)
with open(os.path.join(extra_res, "values", "compat_attrs.xml"), "w") as f:
    f.write("<resources>\n")
    for a in sorted(renamed):
        f.write(f'  <attr name="android_{a}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n')
    f.write("</resources>\n")
print("filter_res: stand-in attrs for", sorted(renamed), file=sys.stderr)
