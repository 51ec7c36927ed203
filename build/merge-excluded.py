#!/usr/bin/env python3
"""git merge driver for build/excluded.txt: a line stays only where both sides kept it;
lines that either side added stay. Usage (from .git/config): merge-excluded.py %O %A %B"""
import sys
base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)
head = [l for l in ours if l.startswith('#')]
keep = ((o & t) | (o - b) | (t - b)) - set(head)
open(sys.argv[2], 'w').write('\n'.join(head + sorted(keep)) + '\n')
