/*
 * Builds a filtered copy of a source tree for compiling. main reads the exclusion list, empties
 * the output folder, copies every .kt and .java file that isn't excluded and records it in taken,
 * then compares taken with what firstCommitSources reports. Every git command runs through git,
 * and any git failure makes the report fall back to counting all files found.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Copies every source file under args[0] into args[2], except those that the plain list args[1] names
 * (one path a line, relative to args[0]; a line ending in '/' names a whole folder; '#' starts a comment),
 * and prints how many of the first commit's source files go into the build.
 */
public class SourceFilter {
    public static void main(String[] a) throws Exception {
        Path src = Paths.get(a[0]).toAbsolutePath().normalize(), out = Paths.get(a[2]);
        Set<String> files = new HashSet<>();
        List<String> dirs = new ArrayList<>();
        for (String l : Files.readAllLines(Paths.get(a[1]))) {
            // Drops everything from '#' on, then trims; e.g. "legacy/ # old" leaves the folder
            // entry "legacy/", and a line holding only a comment is skipped.
            l = l.replaceAll("#.*", "").trim();
            if (l.isEmpty()) continue;
            if (l.endsWith("/")) dirs.add(l); else files.add(l);
        }
        // Clears the earlier output so that a file excluded since then doesn't linger. Reverse
        // order deletes children before their folders, because a non-empty folder won't delete;
        // failed deletes are ignored.
        if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        List<String> all;
        try (Stream<Path> s = Files.walk(src)) {
            // Backslashes become '/' so that Windows paths match the list's entries; sorting fixes
            // the copy order.
            all = s.filter(Files::isRegularFile).map(p -> src.relativize(p).toString().replace('\\', '/'))
                   .filter(p -> p.endsWith(".kt") || p.endsWith(".java")).sorted().collect(Collectors.toList());
        }
        Set<String> taken = new HashSet<>();
        for (String p : all) {
            // The trailing '/' of a folder entry keeps "gen/" from matching "generated/A.kt".
            if (files.contains(p) || dirs.stream().anyMatch(p::startsWith)) continue;
            Path to = out.resolve(p);
            Files.createDirectories(to.getParent());
            // Copying without REPLACE_EXISTING relies on the clearing above, since an existing
            // target makes it throw.
            Files.copy(src.resolve(p), to);
            taken.add(p);
        }
        Map<String, String> first = firstCommitSources(src);
        if (first == null) {
            System.out.println("SourceFilter: compiling " + taken.size() + " of " + all.size() + " source files");
        } else {
            // A file renamed since the first commit counts under its new path; one that was
            // excluded or deleted doesn't count.
            long in = first.keySet().stream().filter(f -> taken.contains(first.get(f))).count();
            System.out.println("SourceFilter: compiling " + in + " of the first commit's " + first.size()
                    + " source files (" + taken.size() + " files in all)");
        }
    }

    /**
     * The .kt and .java files under src that the repository's first commit holds, each mapped to its
     * path now where a commit since has renamed it (else to itself), or null without git.
     */
    static Map<String, String> firstCommitSources(Path src) {
        try {
            String top = git(src, "rev-parse", "--show-toplevel").trim();
            // The root commits of HEAD; when there are several, the last one printed is used.
            String[] roots = git(src, "rev-list", "--max-parents=0", "HEAD").trim().split("\\s+");
            // src's path inside the repository plus '/', which is stripped from git's paths
            // because they are relative to the top.
            String prefix = Paths.get(top).toRealPath().relativize(src.toRealPath()).toString().replace('\\', '/') + "/";
            Map<String, String> out = new HashMap<>();
            for (String p : git(src, "ls-tree", "-r", "--full-tree", "--name-only", roots[roots.length - 1]).split("\n"))
                if (p.startsWith(prefix) && (p.endsWith(".kt") || p.endsWith(".java"))) out.put(p.substring(prefix.length()), p.substring(prefix.length()));
            // Each row is tab-separated into status, old path and new path; -M40% treats a file as
            // renamed at 40% similarity or more.
            for (String row : git(src, "diff", "-M40%", "--name-status", "--diff-filter=R", roots[roots.length - 1], "HEAD", "--", src.toString()).split("\n")) {
                String[] f = row.split("\t");
                // Only a rename of a file the root commit held, with both paths under src,
                // replaces its mapping; e.g. A.kt renamed to ui/A.kt maps "A.kt" to "ui/A.kt".
                if (f.length == 3 && f[1].startsWith(prefix) && f[2].startsWith(prefix) && out.containsKey(f[1].substring(prefix.length())))
                    out.put(f[1].substring(prefix.length()), f[2].substring(prefix.length()));
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    static String git(Path dir, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("git", "-C", dir.toString()));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(false).start();
        // Stdout is read to the end before waitFor; a non-zero exit throws and discards what was
        // read.
        String s = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException("git failed");
        return s;
    }
}
