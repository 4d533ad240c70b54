#!/usr/bin/env python3
"""Fixed-point sweep: compile with the files of build-exclude.txt taken back in (only those given
on the command line as prefixes, or all), drop every file that errors back onto the list, repeat.
usage: buildtools/sweep.py CHECKOUT [PREFIX ...]   (dev time only; runs mvn -o in CHECKOUT)"""
import re, subprocess, sys, os
wt = os.path.abspath(sys.argv[1]); prefixes = sys.argv[2:]
ex = os.path.join(wt, 'build-exclude.txt')
lines = open(ex).read().split('\n')
cand = [l for l in lines if l and not l.startswith('#') and (not prefixes or any(l.startswith(p) for p in prefixes))]
keep_out = set()
src_prefix = os.path.join(wt, 'app/target/src/')
LOG = '/tmp/sweep-last-' + os.path.basename(wt) + '.log'
def write(out):
    res = [l for l in lines if not (l in cand and l not in out)]
    open(ex, 'w').write('\n'.join(res))
for it in range(30):
    write(keep_out)
    r = subprocess.run(["mvn", "-o", "-B", "-ntp", "compile", "-pl", "app", "-am"], cwd=wt, capture_output=True, text=True)
    log = r.stdout + r.stderr
    open(LOG, 'w').write(log)
    bad = set()
    for m in re.finditer(r'(?:e: |\[ERROR\] )(?:file://)?(/[^\s:]+\.(?:kt|java))', log):
        p = m.group(1)
        if p.startswith(src_prefix): bad.add(p[len(src_prefix):])
    newbad = bad - keep_out
    print(f'iteration {it}: rc={r.returncode} errors in {len(bad)} files, {len(newbad)} new; in now: {len(cand)-len(keep_out)}', flush=True)
    if r.returncode == 0: break
    if not newbad:
        print('failing with no attributable file; see', LOG); break
    keep_out |= newbad
print('taken in:', len(cand) - len(keep_out))
