#!/usr/bin/env python3
"""For developers: finds the first-commit files that do not compile yet and writes them into
the pom's excludes block. Compiles the tree again and again, dropping the files with errors,
until what is left compiles. Usage: build/excludes.py BUILD_DIR"""
import os, re, subprocess, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(base)
b = sys.argv[1]
subprocess.run(["mvn", "-q", "-B", "-o", "generate-sources", "-Dvr.buildDir=" + b], check=True,
               stdout=subprocess.DEVNULL)
cp_file = os.path.join(b, "cp.txt")
if not os.path.exists(cp_file):
    subprocess.run(["mvn", "-q", "-B", "-o", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file,
                    "-Dvr.buildDir=" + b], check=True, stdout=subprocess.DEVNULL)
cp = os.path.join(b, "classes") + ":" + open(cp_file).read().strip()
sources = []
for root in ["src/main/java", "stubs"]:
    for d, _, fs in os.walk(root):
        sources += [os.path.join(d, f) for f in fs if f.endswith(".java")]
sources = [s for s in sources if s != "src/main/java/com/dalralix/virtualrace/R.java"]
excluded = set()
while True:
    left = [s for s in sources if s not in excluded]
    with open(os.path.join(b, "ex-sources.txt"), "w") as f:
        f.write("\n".join(left))
    out = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8",
                          "--release", "17", "-d", os.path.join(b, "ex-classes"), "-cp", cp,
                          "@" + os.path.join(b, "ex-sources.txt")], capture_output=True, text=True)
    bad = set(m.group(1) for m in re.finditer(r"^(\S+\.java):\d+: error", out.stderr, re.M))
    if not bad:
        break
    if any(not x.startswith("src/main/java/") for x in bad):
        print("errors outside src/main/java:", sorted(x for x in bad if not x.startswith("src/main/java/")))
        sys.exit(1)
    excluded |= bad
    print(len(excluded), "excluded so far")
lines = "".join("                        <exclude>%s</exclude>\n" % x[len("src/main/java/"):] for x in sorted(excluded))
pom = open("pom.xml").read()
pom = re.sub(r"(<!-- Not compiling yet \(see README\)\. -->\n)(.*?)(                    </excludes>)",
             lambda m: m.group(1) + lines + m.group(3), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(len(excluded), "files excluded")
