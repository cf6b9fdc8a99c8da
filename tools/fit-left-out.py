#!/usr/bin/env python3
"""Developer tool: finds which first-commit files compile now and rewrites tools/left-out.txt.
It compiles (mvn compile, in its own build directory), puts every source file that has a compile
error back on the list, and repeats until the rest compiles. Files in stubs/ are never left out:
their errors stop the run.
  python3 tools/fit-left-out.py            # start from the current list less the files given with --try
  python3 tools/fit-left-out.py --all      # start from an empty list (try every file)
  python3 tools/fit-left-out.py --try src/main/java/a/B.kt ...
  --out FILE writes the list elsewhere; FIT_BUILD_DIR sets the build directory (default /tmp/fit-left-out).
"""
import os, pathlib, re, shutil, subprocess, sys

ROOT = pathlib.Path(__file__).resolve().parents[1]
LIST = ROOT / 'tools/left-out.txt'
BUILD = pathlib.Path(os.environ.get('FIT_BUILD_DIR', '/tmp/fit-left-out'))
APP_PACKAGES = ('com/valrevan', 'com/cyriro', 'com/tencent/scanlib', 'com/paypal')
ERR = re.compile(r'(?:file://)?(/\S+?\.(?:kt|java))(?::\[?\d+[,:]\d+\]?)')

def read_list():
    if not LIST.exists():
        return [], set()
    lines = LIST.read_text().splitlines()
    head = [l for l in lines if l.startswith('#')]
    return head, {l.strip() for l in lines if l.strip() and not l.startswith('#')}

def rel(path):
    p = str(path)
    for pre in (str(BUILD / 'src-main') + '/', str(ROOT / 'src/main/java') + '/'):
        if p.startswith(pre):
            return 'src/main/java/' + p[len(pre):]
    return None

def main(args):
    head, left = read_list()
    if '--all' in args:
        left = set()
    dest = LIST
    if '--out' in args:
        dest = pathlib.Path(args[args.index('--out') + 1])
        args = args[:args.index('--out')] + args[args.index('--out') + 2:]
    if '--try' in args:
        left -= set(args[args.index('--try') + 1:])
    allfiles = {str(p.relative_to(ROOT)) for p in (ROOT / 'src/main/java').rglob('*') if p.suffix in ('.kt', '.java')}
    left &= allfiles
    BUILD.mkdir(parents=True, exist_ok=True)
    tmp = BUILD / 'left-out.txt'
    for it in range(40):
        tmp.write_text('\n'.join(sorted(left)) + '\n')
        for own in APP_PACKAGES:   # no app class of an earlier round may stay
            shutil.rmtree(BUILD / 'classes' / own, ignore_errors=True)
        p = subprocess.run(['mvn', '-B', '-o', '-q', f'-Dbuild.dir={BUILD}', f'-Dleft.out={tmp}', 'compile'],
                           cwd=ROOT, capture_output=True, text=True)
        out = p.stdout + p.stderr
        if p.returncode == 0:
            break
        bad, stub = set(), set()
        for line in out.splitlines():
            if not (line.startswith('[ERROR]') or line.startswith('e: ')):
                continue
            m = ERR.search(line)
            if not m:
                continue
            r = rel(m.group(1))
            (bad.add(r) if r else stub.add(m.group(1)))
        if stub:
            sys.exit('errors outside the left-out files:\n  ' + '\n  '.join(sorted(stub)) + '\n' + out[-3000:])
        if not bad:
            sys.exit('compile failed without file errors:\n' + out[-5000:])
        print(f'[fit] round {it}: {len(bad)} files with errors go on the list', flush=True)
        left |= bad
    else:
        sys.exit('no fixpoint')
    dest.write_text('\n'.join(head + sorted(left)) + '\n')
    print(f'[fit] {len(allfiles) - len(left)} of {len(allfiles)} files compile; {len(left)} left out')

if __name__ == '__main__':
    main(sys.argv[1:])
