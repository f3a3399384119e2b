#!/usr/bin/env python3
"""Writes the public.xml that keeps the committed resource ids.

stdin: `aapt dump resources` of a first, unpinned link (what the resources define).
argv: <public.xml to write> <raw-ids.txt> <committed R.java>...
Every defined resource that a committed R class (or a raw id written in the code, listed in
raw-ids.txt) names is pinned to that id. aapt v1 needs type slot 0x01 to hold attr or nothing,
so attr can stay at 0x04 only when every type in the table is pinned: a type with no committed
id present gets one sentinel entry, in its committed slot past its committed entries, or in a
free slot (anim, whose committed slot is 0x01, moves).
"""
import re, sys

out, raw_ids, r_files = sys.argv[1], sys.argv[2], sys.argv[3:]
defined = {}  # (type, java name) -> real name
for line in sys.stdin:
    m = re.search(r'spec resource 0x[0-9a-f]+ [\w.]+:(\w+)/(\S+):', line)
    if m:
        t, name = m.groups()
        defined[(t, re.sub(r'[.:]', '_', name))] = name

committed = {}
for path in r_files:
    kind = None
    for line in open(path, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', line)
        if m and kind != 'styleable':
            committed[(kind, m.group(1))] = int(m.group(2), 16)
for line in open(raw_ids, encoding='utf-8'):
    parts = line.split('#')[0].split()
    if len(parts) == 3:
        committed[(parts[0], parts[1])] = int(parts[2], 16)

pins = {key: rid for key, rid in committed.items() if key in defined and (rid >> 16) & 0xff != 0x01}
slots = {}  # type -> committed slot
for (t, _), rid in committed.items():
    slots.setdefault(t, (rid >> 16) & 0xff)
used = {s for s in slots.values()} | {0x01}
free = (s for s in range(0x02, 0x100) if s not in used)
for t in sorted({t for t, _ in defined}):
    if any(k[0] == t for k in pins):
        continue
    name = min(n for tt, n in defined if tt == t)
    slot = slots.get(t, 0x01)
    if slot == 0x01:
        slot = next(free)
        index = 0
    else:
        index = 1 + max([rid & 0xffff for (tt, _), rid in committed.items() if tt == t] or [-1])
    pins[(t, name)] = 0x7f000000 | slot << 16 | index

with open(out, 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, name), rid in sorted(pins.items(), key=lambda kv: kv[1]):
        f.write(f'    <public type="{t}" name="{defined[(t, name)]}" id="0x{rid:08x}"/>\n')
        if t == 'id':  # ids that only layouts make are not seen as defined when pins are read
            f.write(f'    <item type="id" name="{name}"/>\n')
    f.write('</resources>\n')
