#!/usr/bin/env python3
"""Trial compile of files that can only come in together: takes every file of the build-exclude.txt
groups whose heading starts with one of the given words back in, compiles (mvn -o compile -pl app -am),
restores the list, and prints the errors per file (the whole log in /tmp/trial-<checkout>.log).
usage: buildtools/trial.py CHECKOUT [HEADING-START ...]   (default: "Start path")   (dev time only)"""
import os, re, subprocess, sys
wt = os.path.abspath(sys.argv[1]); heads = sys.argv[2:] or ['Start path']
ex = os.path.join(wt, 'build-exclude.txt')
text = open(ex).read()
out, take = [], False
for l in text.split('\n'):
    if l.startswith('# =='):
        take = any(l[5:].startswith(h) for h in heads)
    if take and l and not l.startswith('#'):
        continue
    out.append(l)
try:
    open(ex, 'w').write('\n'.join(out))
    r = subprocess.run(['mvn', '-o', '-B', '-ntp', 'compile', '-pl', 'app', '-am'], cwd=wt, capture_output=True, text=True)
finally:
    open(ex, 'w').write(text)
log = r.stdout + r.stderr
open('/tmp/trial-' + os.path.basename(wt) + '.log', 'w').write(log)
count = {}
for line in set(l for l in log.split('\n') if l.startswith('[ERROR] ')):
    m = re.match(r'\[ERROR\] (?:file://)?\S*?app/target/src/([^:\s]+\.(?:kt|java))', line)
    if m: count[m.group(1)] = count.get(m.group(1), 0) + 1
for f, n in sorted(count.items(), key=lambda x: -x[1]): print(n, f)
print('rc', r.returncode, '-', sum(count.values()), 'errors in', len(count), 'files')
