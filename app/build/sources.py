#!/usr/bin/env python3
"""Lays target/src: a link to every file of ../src/main/java but those named in left-out.txt."""
import os, shutil

here = os.path.dirname(os.path.abspath(__file__))
app = os.path.dirname(here)
root = os.path.normpath(os.path.join(app, "..", "src", "main", "java"))
left_out = set()
for line in open(os.path.join(app, "left-out.txt")):
    line = line.split("#")[0].strip()
    if line:
        left_out.add(line)
out = os.path.join(app, "target", "src")
shutil.rmtree(out, ignore_errors=True)
for dirpath, _, files in os.walk(root):
    for name in files:
        rel = os.path.relpath(os.path.join(dirpath, name), root)
        if rel in left_out or not name.endswith((".kt", ".java")):
            continue
        dest = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(dirpath, name), dest)
