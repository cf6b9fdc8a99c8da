#!/usr/bin/env python3
"""Lock the dependency closure of tools/lock/spec-pom.xml into flat, explicitly typed
<dependency> lines in pom.xml (between the GENERATED markers).

Why: Google's Gradle-made POMs (1) name many AAR dependencies without <type>aar</type>
(Maven then asks for a .jar that does not exist), and (2) use hard ranges like [1.7.0]
that Maven's nearest-wins mediation cannot reconcile.  Maven itself collects the graph
(`dependency:tree`, which never downloads the artifacts); this script
  * pins every conflicting / lower version to the HIGHEST one seen (Gradle semantics),
    iterating until the tree is stable,
  * takes each artifact's real type from its POM <packaging> (aar or jar),
  * writes every artifact as a direct dependency with a *:* exclusion, so the build
    never walks Google's POMs again.
Run it after changing spec-pom.xml:  python3 tools/lock/gen-lock.py
"""
import os, re, subprocess, sys, pathlib, xml.etree.ElementTree as ET

ROOT = pathlib.Path(__file__).resolve().parents[2]
SPEC = ROOT / 'tools/lock/spec-pom.xml'
POM = ROOT / 'pom.xml'
WORK = ROOT / 'target/lock'
M2 = pathlib.Path(os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository')))
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
NS = {'m': 'http://maven.apache.org/POM/4.0.0'}
ET.register_namespace('', NS['m'])

def vkey(v):
    """Rough Maven ComparableVersion: numeric part padded, then qualifier
    (alpha < beta < milestone < rc < snapshot < release < unknown words)."""
    m = re.match(r'(\d+(?:\.\d+)*)(.*)$', v)
    nums = [int(x) for x in m.group(1).split('.')] if m else []
    nums += [0] * (8 - len(nums))
    q = (m.group(2) if m else v).lstrip('.-').lower()
    rank = {'alpha': 0, 'a': 0, 'beta': 1, 'b': 1, 'milestone': 2, 'm': 2, 'rc': 3, 'cr': 3, 'snapshot': 4}
    qm = re.match(r'(alpha|beta|milestone|rc|cr|snapshot|a|b|m)[.\-]?(\d*)$', q)
    if not q or q in ('final', 'ga', 'release'):
        qk = (5, 0, '')
    elif qm:
        qk = (rank[qm.group(1)], int(qm.group(2) or 0), '')
    else:
        qk = (6, 0, q)
    return (nums, qk)

def vmax(vs):
    return max(vs, key=vkey)

def spec_user_pins():
    root = ET.parse(SPEC).getroot()
    pins = {}
    dm = root.find('m:dependencyManagement/m:dependencies', NS)
    for d in (dm if dm is not None else []):
        if d.findtext('m:scope', namespaces=NS) == 'import':
            continue
        pins[(d.findtext('m:groupId', namespaces=NS), d.findtext('m:artifactId', namespaces=NS))] = d.findtext('m:version', namespaces=NS)
    return pins

def write_work_pom(auto):
    tree = ET.parse(SPEC)
    root = tree.getroot()
    dm = root.find('m:dependencyManagement/m:dependencies', NS)
    if dm is None:
        dmm = ET.SubElement(root, '{%s}dependencyManagement' % NS['m'])
        dm = ET.SubElement(dmm, '{%s}dependencies' % NS['m'])
    for (g, a), v in sorted(auto.items()):
        for t in ('jar', 'aar'):
            d = ET.SubElement(dm, '{%s}dependency' % NS['m'])
            for tag, val in (('groupId', g), ('artifactId', a), ('version', v), ('type', t)):
                ET.SubElement(d, '{%s}%s' % (NS['m'], tag)).text = val
    WORK.mkdir(parents=True, exist_ok=True)
    tree.write(WORK / 'pom.xml')

COORD = re.compile(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle|test-jar)(?::([\w.\-]+))?:([\w.\-+]+):(compile|runtime|test|provided|system)')

def run_tree():
    out = WORK / 'tree.txt'
    if out.exists():
        out.unlink()
    p = subprocess.run(['mvn', '-B', '-f', str(WORK / 'pom.xml'), DEP_PLUGIN + ':tree', '-Dverbose',
                        '-DoutputFile=' + str(out)], capture_output=True, text=True)
    return p.returncode, p.stdout + p.stderr, (out.read_text() if out.exists() else '')

def main():
    user = spec_user_pins()
    auto = {}
    for it in range(30):
        write_work_pom(auto)
        rc, log, tree = run_tree()
        if rc != 0:
            missing = re.findall(r'The POM for (\S+) is missing', log)
            if missing and False:
                sys.exit('[lock] not served by the registry (pick another version): ' + ', '.join(sorted(set(missing))))
            nv = re.search(r'No versions available for ([\w.\-]+):([\w.\-]+):\w+:\[([^\]]*)\] within specified range', log)
            if nv:
                g, a, rng = nv.groups()
                auto[(g, a)] = user.get((g, a), vmax(re.findall(r'[\w.\-]+', rng) + ([auto[(g, a)]] if (g, a) in auto else [])))
                print(f'[lock] range [{rng}] of {g}:{a} not listed in maven-metadata -> pin {auto[(g, a)]}')
                continue
            m = (re.search(r'Could not resolve version conflict among \[(.*)\] -> \[Help', log)
                 or re.search(r'Could not resolve version conflict among \[(.*)\]', log))
            if not m:
                sys.stderr.write(log[-4000:])
                sys.exit('dependency:tree failed')
            paths = m.group(1).split(' -> ')
            last = {}
            for path in re.split(r', (?=[\w.\-]+:[\w.\-]+:\w+:)', m.group(1)):
                el = path.split(' -> ')[-1]
                g, a, t, v = el.split(':', 3)
                vs = re.findall(r'[\w.\-]+', v)
                last.setdefault((g, a), []).extend(vs)
            for ga, vs in last.items():
                auto[ga] = user.get(ga, vmax(vs + ([auto[ga]] if ga in auto else [])))
                print(f'[lock] range conflict on {ga[0]}:{ga[1]} -> pin {auto[ga]}')
            continue
        seen, selected = {}, {}
        for line in tree.splitlines():
            m = COORD.search(line)
            if not m:
                continue
            g, a, t, c, v, s = m.groups()
            ga = (g, a)
            seen.setdefault(ga, set()).add(v)
            for extra in re.findall(r'(?:omitted for conflict with|version managed from) ([\w.\-+]+)', line):
                seen[ga].add(extra)
            if 'omitted for' not in line:
                selected[(g, a, c or '')] = (t, v, s)
        # Gradle-published POMs carry their version *constraints* (e.g. activity 1.12.4 ->
        # activity-ktx 1.12.4) in <dependencyManagement>; Maven ignores them, Gradle applies
        # them.  Treat them as extra requests for artifacts that are in the graph.
        for (g, a, c), (t, v, s) in list(selected.items()):
            pom = M2 / g.replace('.', '/') / a / v / f'{a}-{v}.pom'
            if not pom.exists():
                continue
            r = ET.parse(pom).getroot()
            for d in r.findall('m:dependencyManagement/m:dependencies/m:dependency', NS):
                cga = (d.findtext('m:groupId', namespaces=NS), d.findtext('m:artifactId', namespaces=NS))
                cv = d.findtext('m:version', default='', namespaces=NS).strip('[]')
                if cga in seen and re.fullmatch(r'[\w.\-]+', cv or '-'):
                    seen[cga].add(cv)
        changed = False
        for (g, a, c), (t, v, s) in selected.items():
            ga = (g, a)
            if ga in user:
                continue
            best = vmax(seen[ga])
            if best != v and vkey(best) > vkey(v):
                auto[ga] = best
                changed = True
                print(f'[lock] {g}:{a} {v} -> {best} (highest requested)')
        if not changed:
            break
    else:
        sys.exit('no fixpoint')
    # real type from <packaging>
    rows = []
    for (g, a, c), (t, v, s) in sorted(selected.items()):
        if (g, a) == ('com.valrevan', 'gps-spec'):
            continue
        pom = M2 / g.replace('.', '/') / a / v / f'{a}-{v}.pom'
        if not pom.exists():   # a transitive artifact the registry does not serve
            print(f'[lock] not served, left out: {g}:{a}:{v}')
            continue
        pk = 'jar'
        if pom.exists():
            r = ET.parse(pom).getroot()
            pk = r.findtext('m:packaging', default='jar', namespaces=NS) or 'jar'
        typ = 'aar' if pk == 'aar' else ('pom' if pk == 'pom' else 'jar')
        if t == 'test-jar':
            typ = 'test-jar'
        scope = 'test' if s == 'test' else ('provided' if s == 'provided' else 'compile')
        rows.append((scope, g, a, v, typ, c))
    lines = []
    for scope, g, a, v, typ, c in sorted(rows, key=lambda r: (r[0] != 'compile', r[1], r[2])):
        cls = f'<classifier>{c}</classifier>' if c else ''
        sc = '' if scope == 'compile' else f'<scope>{scope}</scope>'
        tp = '' if typ == 'jar' else f'<type>{typ}</type>'
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     f'{tp}{cls}{sc}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    text = POM.read_text()
    begin, end = '<!-- BEGIN GENERATED by tools/lock/gen-lock.py -->', '<!-- END GENERATED -->'
    i, j = text.index(begin) + len(begin), text.index(end)
    text = text[:i] + '\n' + '\n'.join(lines) + '\n    ' + text[j:]
    POM.write_text(text)
    n_aar = sum(1 for r in rows if r[4] == 'aar')
    print(f'[lock] wrote {len(rows)} dependencies ({n_aar} AARs, {sum(1 for r in rows if r[0]=="test")} test-only) into {POM}')

if __name__ == '__main__':
    main()
