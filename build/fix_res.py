"""Copies an AAR's res/ to DEST with the rewrites Debian's aapt (v1) needs for aapt2-compiled
resources: <id name=x/> becomes <item type="id"/>, a styleable's repeated <attr> is dropped,
an android: attr inside a styleable loses its format, and a layout's @id/x becomes @+id/x."""
import os, re, shutil, sys

src, dest = sys.argv[1], sys.argv[2]
shutil.rmtree(dest, ignore_errors=True)
shutil.copytree(src, dest)
for folder, _, names in os.walk(dest):
    kind = os.path.basename(folder).split('-')[0]
    for name in names:
        if not name.endswith('.xml'):
            continue
        path = os.path.join(folder, name)
        text = open(path, encoding='utf-8').read()
        new = text
        if kind == 'values':
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)

            def styleable(m):
                seen, out = set(), []
                for part in re.split(r'(<attr\b[^>]*?(?:/>|>.*?</attr>))', m.group(0), flags=re.S):
                    a = re.match(r'<attr\b[^>]*?name="([^"]+)"', part)
                    if a:
                        if a.group(1) in seen:
                            continue
                        seen.add(a.group(1))
                        if a.group(1).startswith('android:'):
                            part = re.sub(r'\s+format="[^"]*"', '', part)
                    out.append(part)
                return ''.join(out)
            new = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, new, flags=re.S)
        elif kind == 'layout':
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
