// Single-file build tool (run with `java AndroidRes.java key=value ...`, JDK 11+, no dependencies).
// Called by Maven (exec-maven-plugin) in generate-sources. It does what AGP would do for a
// Robolectric unit test, with Debian's aapt2 instead of AGP:
//   1. unpacks every AAR, puts classes.jar (+ libs/*.jar) contents into target/classes
//      (compile/runtime AARs) or target/test-classes (test-only AARs);
//   2. stages app res + each AAR's res;
//   3. pins the ids of the hand-written app R.java with --stable-ids;
//   4. runs aapt2 compile + link -> target/android/resources.apk (+ R.txt for the whole table);
//   5. writes one R.java per library package (only that library's R.txt symbols, values from the
//      linked table) into target/generated-sources/android-r; the app's own R is NOT generated;
//   6. writes com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

/**
 * All static fields are set once at the start of main and then read by the helpers, so unpack, run
 * and pinnedIds only work after main has filled in target and verbose.
 */
public class AndroidRes {
    /**
     * Holds the command-line options as key to value; a key given twice keeps its last value.
     */
    static Map<String, String> opt = new HashMap<>();
    static Path target;
    static boolean verbose;

    /**
     * The steps must run in this order: indexing reads the staged app res, the link step reads
     * stable-ids.txt, and the library R classes and the pin check read the R.txt that the link
     * step writes.
     */
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Splits only at the first '=', so a value may itself contain '=': "res=a=b" gives key
            // "res" and value "a=b". Every argument must contain '='.
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        // basedir has no default and must be given.
        Path base = Paths.get(opt.get("basedir")).toAbsolutePath();
        target = base.resolve(opt.getOrDefault("target", "target"));
        verbose = Boolean.parseBoolean(opt.getOrDefault("verbose", "false"));
        Path manifest = base.resolve(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
        Path appRes = base.resolve(opt.getOrDefault("res", "src/main/res"));
        Path appAssets = base.resolve(opt.getOrDefault("assets", "src/main/assets"));
        // appR also has no default; it names the hand-written R.java whose ids are pinned.
        Path appR = base.resolve(opt.get("appR"));
        String frameworkRes = opt.getOrDefault("frameworkRes", "/usr/share/android-framework-res/framework-res.apk");
        String aapt2 = opt.getOrDefault("aapt2", "aapt2");
        String appPackage = manifestPackage(manifest);

        List<Path> runtimeAars = readPathList(target.resolve(opt.getOrDefault("aars", "android/aars-runtime.txt")));
        List<Path> testAars = readPathList(target.resolve(opt.getOrDefault("testAars", "android/aars-test.txt")));
        // An AAR that is on both lists stays only on the runtime list, so its classes go into
        // target/classes alone.
        testAars.removeAll(runtimeAars);

        Path android = target.resolve("android");
        Files.createDirectories(android);

        // 1. unpack AARs, copy classes
        List<Aar> libs = new ArrayList<>();
        // Only runtime AARs are kept in libs. Test-only AARs add classes but no resources and no R
        // class.
        for (Path p : runtimeAars) libs.add(unpack(p, target.resolve("classes")));
        for (Path p : testAars) unpack(p, target.resolve("test-classes"));

        // 2. stage resources
        Path staging = android.resolve("res");
        // Wiping the staging tree first stops res from an AAR that is no longer listed from
        // reaching the link.
        deleteTree(staging);
        // The app dir is first in resDirs. Libraries get numbered names such as "01-core", so AARs
        // with the same res layout still land in separate dirs and keep their list order.
        Path appStage = staging.resolve("0-app");
        copyTree(appRes, appStage);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appStage);
        int n = 1;
        for (Aar l : libs) {
            Path r = l.dir.resolve("res");
            // An AAR with no res dir, or one holding only empty dirs, is skipped without using up
            // a number.
            if (!Files.isDirectory(r) || isEmptyTree(r)) continue;
            Path dst = staging.resolve(String.format("%02d-%s", n++, l.name));
            copyTree(r, dst);
            resDirs.add(dst);
        }

        // 3. stable ids from the hand-written R.java
        List<String[]> pins = pinnedIds(appR, appStage);
        writeStableIds(pins, appPackage, android.resolve("stable-ids.txt"));

        // 4. aapt2
        Path apk = android.resolve("resources.apk");
        linkAapt2(aapt2, resDirs, manifest, frameworkRes, appAssets, apk, android);

        // 5. library R classes from the linked table's R.txt
        Map<String, String[]> table = readFullRtxt(android.resolve("R.txt"));
        Path rOut = target.resolve("generated-sources/android-r");
        deleteTree(rOut);
        Set<String> done = new HashSet<>();
        int classes = 0;
        for (Aar l : libs) {
            // Skips an AAR with no manifest package, one with the app's own package (its R is
            // hand-written) and one whose package already has an R class. done.add returns false
            // for a repeat, so the first AAR in list order wins.
            if (l.pkg == null || l.pkg.equals(appPackage) || !done.add(l.pkg)) continue;
            Path rtxt = l.dir.resolve("R.txt");
            // A missing or empty library R.txt yields no class, and that AAR is left out of the
            // count.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            writeLibraryR(l.pkg, rtxt, table, rOut);
            classes++;
        }
        // Throws and fails the build if aapt2 placed any pinned id somewhere other than where
        // R.java has it.
        checkPinnedIds(pins, table);

        // 6. Robolectric build-system API config
        Path cfgDir = target.resolve("generated-test-resources/android/com/android/tools");
        Files.createDirectories(cfgDir);
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfgDir.resolve("test_config.properties"))) {
            props.store(w, "generated by build-tools/AndroidRes.java");
        }
        System.out.printf("[AndroidRes] %d AARs (%d test-only), %d res dirs, %d library R classes, apk %s (%d ms)%n",
                runtimeAars.size() + testAars.size(), testAars.size(), resDirs.size(), classes,
                apk, System.currentTimeMillis() - t0);
    }


    /**
     * stderr is merged into stdout so that a single read drains all output before waitFor. Reading
     * first keeps the child from blocking on a full pipe. The log gets the command and its output
     * whatever the exit code; a nonzero code prints the output and throws.
     */
    static String run(List<String> cmd, Path log) throws IOException, InterruptedException {
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        Files.writeString(log, String.join(" ", cmd) + "\n" + out);
        if (rc != 0) {
            System.err.println(out);
            throw new RuntimeException(cmd.get(0) + " failed with exit code " + rc + " (see " + log + ")");
        }
        if (verbose && !out.isBlank()) System.out.println(out);
        return out;
    }

    static void linkAapt2(String aapt2, List<Path> resDirs, Path manifest, String frameworkRes, Path appAssets,
                          Path apk, Path android) throws Exception {
        // Each res dir is compiled into its own zip named after the dir. All zips then go into a
        // single link call.
        Path compiled = android.resolve("compiled");
        // Clears zips left by an earlier run, so a dir that was dropped since then is not linked.
        deleteTree(compiled);
        Files.createDirectories(compiled);
        List<Path> flats = new ArrayList<>();
        for (Path d : resDirs) {
            Path z = compiled.resolve(d.getFileName() + ".zip");
            run(List.of(aapt2, "compile", "--dir", d.toString(), "-o", z.toString()), compiled.resolve(d.getFileName() + ".log"));
            flats.add(z);
        }
        // -I supplies the framework table for android: references. --auto-add-overlay lets a later
        // -R add new resources and not only override existing ones. --stable-ids applies the pins,
        // and --output-text-symbols writes the R.txt for the whole table.
        List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(), "-I", frameworkRes,
                "--manifest", manifest.toString(), "--auto-add-overlay",
                "--stable-ids", android.resolve("stable-ids.txt").toString(),
                "--output-text-symbols", android.resolve("R.txt").toString()));
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        // The list goes in reverse, so the app zip comes last and its definitions override the
        // libraries'. For app, 01-a, 02-b the order is -R 02-b, -R 01-a, -R 0-app.
        for (int i = flats.size() - 1; i >= 0; i--) { cmd.add("-R"); cmd.add(flats.get(i).toString()); }  // last -R wins
        // Saves the exact command so the link can be rerun by hand.
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd, android.resolve("aapt-output.txt"));
    }

    // ---------------------------------------------------------------- AARs
    static class Aar { String name; Path dir; String pkg; }

    /**
     * Uses two caches. A .stamp in the unpack dir holds the signature "path|size|mtime", for
     * example "/m/core.aar|5120|42", and a changed signature triggers a re-unpack. A marker under
     * classesDest controls class extraction, and only whether it exists is checked.
     */
    static Aar unpack(Path aarFile, Path classesDest) throws IOException {
        Aar a = new Aar();
        String fn = aarFile.getFileName().toString();
        // Drops the last four characters, so "core-1.3.0.aar" becomes "core-1.3.0".
        a.name = fn.substring(0, fn.length() - 4);
        a.dir = target.resolve("android/aar").resolve(a.name);
        Path stamp = a.dir.resolve(".stamp");
        String sig = aarFile + "|" + Files.size(aarFile) + "|" + Files.getLastModifiedTime(aarFile).toMillis();
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(sig)) {
            // Deletes the old unpack first so entries removed from the AAR do not remain. The
            // stamp is written only after unzip succeeds, so a failed unzip is retried on the next
            // run.
            deleteTree(a.dir);
            unzip(aarFile, a.dir, null);
            Files.writeString(stamp, sig);
        }
        // classes: re-extract when the destination marker is missing (e.g. after mvn clean)
        Path marker = classesDest.resolve("META-INF/aar-classes/" + a.name);
        // Checked separately from the stamp because classesDest can be cleaned while the unpack
        // dir survives.
        if (!Files.exists(marker)) {
            Path cj = a.dir.resolve("classes.jar");
            if (Files.exists(cj)) unzip(cj, classesDest, AndroidRes::isClassEntry);
            Path libsDir = a.dir.resolve("libs");
            if (Files.isDirectory(libsDir))
                try (Stream<Path> s = Files.list(libsDir)) {
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList()))
                        unzip(j, classesDest, AndroidRes::isClassEntry);
                }
            Files.createDirectories(marker.getParent());
            Files.writeString(marker, sig);
        }
        Path m = a.dir.resolve("AndroidManifest.xml");
        // pkg stays null when the AAR has no manifest or the manifest has no package attribute.
        if (Files.exists(m)) a.pkg = manifestPackage(m);
        return a;
    }

    /**
     * Keeps every entry except the jar manifest, any module-info.class, and signature files
     * directly under META-INF. Each jar has its own copies of these, so they would collide when
     * many jars are merged into one directory. "META-INF/CERT.RSA" is dropped, but
     * "META-INF/x/CERT.RSA" is kept because [^/]+ allows no slash.
     */
    static boolean isClassEntry(String name) {
        return !(name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
                || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> filter) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                // A null filter accepts every entry.
                if (filter != null && !filter.test(e.getName())) continue;
                // The normalized path must stay under dest; an entry such as "../x" throws
                // IOException.
                Path p = dest.resolve(e.getName()).normalize();
                if (!p.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                // Copies only the current entry's bytes from the stream and overwrites an existing
                // file.
                Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------- pinned ids
    static final Pattern R_CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    /**
     * Matches int fields in hex or decimal. "int[]" does not match, because int must be followed
     * by whitespace.
     */
    static final Pattern R_FIELD = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");

    /** type -> (field -> id) from the hand-written R.java. */
    static Map<String, Map<String, Integer>> parseAppR(Path rJava) throws IOException {
        // TreeMaps keep types and fields sorted, which makes the pin list and the stable-ids file
        // come out in a fixed order.
        Map<String, Map<String, Integer>> res = new TreeMap<>();
        String type = null;
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = R_CLASS.matcher(line);
            // The outer R class is skipped. A nested class sets the current type, and its header
            // line is not also read as a field.
            if (c.find() && !c.group(1).equals("R")) { type = c.group(1); continue; }
            Matcher f = R_FIELD.matcher(line);
            // styleable ints are indices into arrays, not resource ids, so they are never pinned.
            if (type != null && f.find() && !type.equals("styleable")) {
                String v = f.group(2);
                // Parses as long and then casts, so hex at 0x80000000 or above wraps to a negative
                // int and does not throw. "0x7f0a001c" gives 2131361820.
                int id = v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : (int) Long.parseLong(v);
                res.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), id);
            }
        }
        return res;
    }

    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    /** type -> (java field name -> resource name) for what the staged app res defines. */
    static Map<String, Map<String, String>> indexRes(Path res) throws Exception {
        // Maps each type to (Java field name to resource name).
        Map<String, Map<String, String>> idx = new HashMap<>();
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            String dn = f.getParent().getFileName().toString();
            // The type is the dir name before the first '-': "layout-land" gives "layout",
            // "values-hi" gives "values".
            String type = dn.split("-")[0];
            String fn = f.getFileName().toString();
            if (type.equals("values")) {
                if (fn.equals("public.xml")) continue;
                Element root = db.parse(f.toFile()).getDocumentElement();
                NodeList nl = root.getChildNodes();
                for (int i = 0; i < nl.getLength(); i++) {
                    if (!(nl.item(i) instanceof Element)) continue;
                    Element e = (Element) nl.item(i);
                    String tag = e.getTagName(), name = e.getAttribute("name");
                    String t;
                    switch (tag) {
                        // <item type="id" name="x"> is indexed as id/x. An item without a type
                        // gets an empty type and is skipped further down.
                        case "item": t = e.getAttribute("type"); break;
                        case "string-array": case "integer-array": case "array": t = "array"; break;
                        case "declare-styleable":
                            t = "styleable";
                            // getElementsByTagName finds nested attr elements. Attrs prefixed
                            // android: belong to the framework and are not indexed.
                            NodeList as = e.getElementsByTagName("attr");
                            for (int j = 0; j < as.getLength(); j++) {
                                String an = ((Element) as.item(j)).getAttribute("name");
                                if (!an.startsWith("android:")) put(idx, "attr", an);
                            }
                            break;
                        // These tags define no resource, so continue moves on to the next element.
                        case "eat-comment": case "public": case "skip": continue;
                        default: t = tag;
                    }
                    if (!name.isEmpty() && !t.isEmpty()) put(idx, t, name);
                }
            } else {
                // A file resource is named by the text before its first dot: "ic_logo.9.png" gives
                // "ic_logo".
                String name = fn.contains(".") ? fn.substring(0, fn.indexOf('.')) : fn;
                put(idx, type, name);
            }
            // Every XML file, values files included, is also scanned for "@+id/" declarations.
            if (fn.endsWith(".xml")) {
                Matcher m = PLUS_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) put(idx, "id", m.group(1));
            }
        }
        return idx;
    }

    static void put(Map<String, Map<String, String>> idx, String type, String name) {
        // The key is the Java field name with '.' and ':' turned into '_' ("Theme.App" becomes
        // "Theme_App"). The value keeps the real name that stable-ids needs.
        idx.computeIfAbsent(type, k -> new HashMap<>()).put(name.replace('.', '_').replace(':', '_'), name);
    }

    /** {type, resource name, id} for every hand-written R field whose resource exists in the app res. */
    static List<String[]> pinnedIds(Path appR, Path appStage) throws Exception {
        // Joins the R.java fields with the indexed res by field name. A field with no matching
        // resource is counted as missing and not pinned.
        Map<String, Map<String, Integer>> r = parseAppR(appR);
        Map<String, Map<String, String>> idx = indexRes(appStage);
        List<String[]> pins = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        Map<String, Integer> typeBytes = new HashMap<>();
        for (Map.Entry<String, Map<String, Integer>> t : r.entrySet()) {
            Map<String, String> have = idx.getOrDefault(t.getKey(), Map.of());
            for (Map.Entry<String, Integer> f : t.getValue().entrySet()) {
                String name = have.get(f.getKey());
                if (name == null) { missing.add(t.getKey() + "/" + f.getKey()); continue; }
                int id = f.getValue();
                // The type byte is bits 16 to 23 of the id: 0x7f0a001c gives 0x0a. Every pinned
                // field of one type must share that byte, or this throws.
                Integer tb = typeBytes.putIfAbsent(t.getKey(), (id >> 16) & 0xff);
                if (tb != null && tb != ((id >> 16) & 0xff))
                    throw new IllegalStateException("R.java: type " + t.getKey() + " has two type ids");
                pins.add(new String[]{t.getKey(), name, String.format("0x%08x", id)});
            }
        }
        System.out.printf("[AndroidRes] %d ids to pin, %d R.java fields without a resource (not pinned)%n",
                pins.size(), missing.size());
        if (verbose && !missing.isEmpty()) System.out.println("[AndroidRes]   not pinned: " + missing);
        return pins;
    }

    static void writeStableIds(List<String[]> pins, String pkg, Path out) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Each line reads like "pkg:id/login = 0x7f0a00a1".
        for (String[] p : pins) sb.append(pkg).append(':').append(p[0]).append('/').append(p[1]).append(" = ").append(p[2]).append('\n');
        Files.writeString(out, sb);
    }

    // ---------------------------------------------------------------- R.txt / R.java
    /** "type/name" -> {javaType, value} of the whole linked table (aapt --output-text-symbols). */
    static Map<String, String[]> readFullRtxt(Path rtxt) throws IOException {
        Map<String, String[]> m = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // Splits into at most four parts, so an int[] value such as "{ 0x1, 0x2 }" stays whole
            // in p[3]. "int id login 0x7f0a00a1" maps "id/login" to {"int", "0x7f0a00a1"}. Lines
            // with fewer than four parts are skipped.
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            m.put(p[1] + "/" + p[2], new String[]{p[0], p[3]});
        }
        return m;
    }

    /**
     * Emits only the symbols listed in the library's R.txt, with values taken from the linked
     * table so they match resources.apk. Symbols absent from the table are counted and left out.
     */
    static void writeLibraryR(String pkg, Path libRtxt, Map<String, String[]> table, Path outRoot) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        int missing = 0;
        for (String line : Files.readAllLines(libRtxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String[] v = table.get(p[1] + "/" + p[2]);
            if (v == null) { missing++; continue; }
            // Whether the field is an array is decided by the table's type, not by the library's
            // R.txt line.
            String decl = v[0].equals("int[]")
                    ? "public static final int[] " + p[2] + " = " + v[1].trim() + ";"
                    : "public static final int " + p[2] + " = " + v[1].trim() + ";";
            byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(decl);
        }
        StringBuilder sb = new StringBuilder("/* generated by AndroidRes.java from the library's R.txt and the linked table */\n")
                .append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
            for (String d : e.getValue()) sb.append("    ").append(d).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        // The package gives the path: "androidx.core" becomes androidx/core/R.java under outRoot.
        Path f = outRoot.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb);
        // symbols a library saw in older versions of its dependencies (e.g. navigation-ui 2.3.5 was
        // built against material 1.0.0) and that the resolved versions no longer have: left out
        if (missing > 0 && verbose) System.out.println("[AndroidRes] " + pkg + ": " + missing + " R.txt symbols not in the linked table (omitted)");
    }

    /** Fails the build if a pinned id did not land where R.java says. */
    static void checkPinnedIds(List<String[]> pins, Map<String, String[]> table) {
        int ok = 0;
        List<String> bad = new ArrayList<>();
        for (String[] p : pins) {
            // The table uses Java names, so '.' in the resource name becomes '_' for the lookup.
            String[] v = table.get(p[0] + "/" + p[1].replace('.', '_'));
            int want = (int) Long.decode(p[2]).longValue();
            // A symbol missing from the table counts as 0 and shows up as table=0x00000000.
            int actual = v == null ? 0 : (int) Long.decode(v[1].trim()).longValue();
            if (actual == want) ok++;
            else bad.add(String.format("%s/%s R.java=0x%08x table=0x%08x", p[0], p[1], want, actual));
        }
        // Lists every mismatch at once, not just the first.
        if (!bad.isEmpty()) throw new IllegalStateException("pinned ids moved: " + bad);
        System.out.println("[AndroidRes] verified " + ok + " pinned ids against the linked table");
    }

    // ---------------------------------------------------------------- misc
    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." anywhere in the file without parsing the XML, and returns
        // null if there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static List<Path> readPathList(Path f) throws IOException {
        List<Path> l = new ArrayList<>();
        // A missing list file gives an empty list.
        if (!Files.exists(f)) return l;
        // Entries are split on the platform path separator and trimmed, and blank ones are
        // skipped.
        for (String s : Files.readString(f).trim().split(File.pathSeparator))
            if (!s.isBlank()) l.add(Paths.get(s.trim()));
        return l;
    }

    static boolean isEmptyTree(Path d) throws IOException {
        // True when the tree has no regular file, even if it has subdirectories.
        try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
    }

    static void copyTree(Path src, Path dst) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.collect(Collectors.toList())) {
                // Files.walk lists each dir before its contents, so the target dir exists before
                // files are copied into it.
                Path q = dst.resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order puts children before their parents, so each dir is empty when it is
            // deleted. A path that does not exist is a no-op.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
