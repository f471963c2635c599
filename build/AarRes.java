/*
 * Extracts the AAR dependencies and their jars, rewrites support-library class names in the
 * extracted classes, and makes patched copies of each AAR's res tree. It then runs aapt once over
 * the app's res followed by those copies, producing resources.ap_, the app's R.java and R.txt.
 * From that R.txt it writes an R class per AAR manifest package and a renamed copy of the app's R
 * for each own module, recording any symbol it cannot resolve. main drives every step in order and
 * first sets the static base and target paths that frameworkAttrs and writeR read. Marker files
 * let later runs skip unzipping, jetifying and mending that are already done.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources): unzips the AARs that Maven copied into
 * target/aar-files (classes into target/classes) and target/aar-test-files (into target/test-classes),
 * mends copies of their res/ for Debian's aapt1, runs aapt over the app's and the AARs' resources, writes
 * an R class for each AAR package and for the app's own modules, and the Robolectric test config.
 */
public class AarRes {
    /** The app's own modules that read the app's resources through their own R class. */
    static final String[] OWN_PACKAGES = {"com.hd.trans", "com.elretra.album", "com.elretra.frame", "com.hd.rectificationlib",
            "com.bravotra.mesurecore", "com.bravotra.measurear", "com.hello7890.adapter"};
    /**
     * The package aapt writes R.java for; AAR R classes with this package are not written again,
     * and each own module's R is this file with only its package line changed.
     */
    static final String APP_PACKAGE = "com.elretra.cameratranslator";
    /**
     * Framework resource APK passed to aapt with -I and dumped by frameworkAttrs; its attr names
     * decide which android: attributes survive mendRes.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Name prefixes of AARs whose res copies come right after the app's res, in this order; aapt
     * takes the first match among -S directories, so these win over other AARs on a clash.
     */
    static final List<String> FIRST = List.of("com.google.android.material.material", "androidx.appcompat.appcompat");

    /**
     * Set at the start of main and read by frameworkAttrs and writeR; both are null before main
     * assigns them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // The project directory is the first argument, else the current directory.
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
        target = base.resolve("target");
        Path aapt = target.resolve("aapt");
        // Only the main AARs feed resources and R classes; the test AARs are just extracted and
        // their classes added to test-classes.
        Map<String, Path> aars = unzipAll(target.resolve("aar-files"), aapt.resolve("aar"), target.resolve("classes"));
        unzipAll(target.resolve("aar-test-files"), aapt.resolve("aar-test"), target.resolve("test-classes"));

        // Attr names the framework defines, used to drop android: attributes and items that the
        // framework APK lacks.
        Set<String> known = frameworkAttrs();
        Map<String, String> macros = new HashMap<>();
        // Macros from all AARs go into one map, so a reference in one AAR can be inlined from a
        // definition in another; a name defined twice keeps the last body read.
        for (Path aar : aars.values()) collectMacros(aar.resolve("res"), macros);
        List<String> order = new ArrayList<>(aars.keySet());
        // Sorts by the index of the first FIRST prefix the name starts with, unmatched names
        // getting FIRST.size(), then by name: a material AAR ranks 0, an appcompat AAR 1, and
        // androidx.core.core 2, placed alphabetically among the rest.
        order.sort(Comparator.comparingInt((String n) -> FIRST.stream().filter(n::startsWith).findFirst()
                .map(FIRST::indexOf).orElse(FIRST.size())).thenComparing(n -> n));
        // -m with -J writes R.java under generated-sources/aapt and --output-text-symbols puts
        // R.txt in target/aapt; the app's res is the first -S, so it takes precedence over every
        // AAR copy added below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-F", aapt.resolve("resources.ap_").toString(), "-J", target.resolve("generated-sources/aapt").toString(),
                "--output-text-symbols", aapt.toString(), "-S", base.resolve("src/main/res").toString()));
        Path assets = base.resolve("src/main/assets");
        // Assets are passed only when the folder exists, though the test config below names the
        // path either way.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (String name : order) {
            Path res = aars.get(name).resolve("res");
            // An AAR without res contributes no -S directory.
            if (!Files.isDirectory(res)) continue;
            Path copy = aapt.resolve("res").resolve(name);
            // The patched copy lives under target/aapt/res/<aar name>; aapt reads the copy, never
            // the extracted original.
            mendRes(res, copy, known, macros);
            cmd.add("-S"); cmd.add(copy.toString());
        }
        // aapt's -J folder must exist before it runs.
        Files.createDirectories(target.resolve("generated-sources/aapt"));
        // inheritIO shows aapt's output in the build log; a non-zero exit stops the build before
        // any R class is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Ids as assigned in this run, keyed as symbols() builds them, e.g. "id foo" ->
        // "0x7f080001".
        Map<String, String> values = symbols(aapt.resolve("R.txt"));
        List<String> missing = new ArrayList<>();
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path aar : aars.values()) {
            Path rtxt = aar.resolve("R.txt");
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            // Skips AARs without a manifest package or R.txt, and any declaring the app's own
            // package, whose R aapt already wrote.
            if (pkg == null || pkg.equals(APP_PACKAGE) || !Files.exists(rtxt)) continue;
            // AARs that share a manifest package get one R class holding the union of their symbol
            // names, sorted by the TreeSet.
            byPackage.computeIfAbsent(pkg, k -> new TreeSet<>()).addAll(symbols(rtxt).keySet());
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet())
            writeR(e.getKey(), e.getValue(), values, missing);
        // The replace below needs the exact text "package <APP_PACKAGE>;" and leaves the file
        // unchanged if it is absent.
        Path appR = target.resolve("generated-sources/aapt/" + APP_PACKAGE.replace('.', '/') + "/R.java");
        String appRText = Files.readString(appR);
        for (String pkg : OWN_PACKAGES) {
            Path out = target.resolve("generated-sources/aapt/" + pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, appRText.replace("package " + APP_PACKAGE + ";", "package " + pkg + ";"));
        }
        // One line per unresolved symbol, "<package> <type> <name>" with [] for arrays; those got
        // 0 or an empty array in their R.
        Files.write(aapt.resolve("missing-symbols.txt"), missing);
        Files.copy(base.resolve("src/main/AndroidManifest.xml"), aapt.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        // Properties the test runner reads to find the packaged resources, manifest, assets and R
        // package, all pointing into target.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + aapt.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + aapt.resolve("AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Unzips each AAR once; its classes.jar and libs/*.jar go into classesDir. Returns name -> folder. */
    static Map<String, Path> unzipAll(Path from, Path to, Path classesDir) throws IOException {
        // TreeMap keeps AAR names sorted, so extraction order and main's tie-breaking are fixed.
        Map<String, Path> result = new TreeMap<>();
        // A missing input folder yields an empty map, so the build goes on with no AARs.
        if (!Files.isDirectory(from)) return result;
        List<Path> files;
        try (Stream<Path> s = Files.list(from)) { files = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : files) {
            // The file name without .aar is both the map key and the extraction folder.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = to.resolve(name);
            result.put(name, dir);
            Path marker = dir.resolve(".unzipped");
            // The .unzipped marker is written only after the AAR and all its jars are extracted,
            // so an interrupted run extracts everything again next time.
            boolean fresh = !Files.exists(marker);
            if (fresh) unzip(aar, dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
            Path jetified = dir.resolve(".jetified");
            // Jetifying also runs on an existing extraction that lacks the .jetified marker,
            // rewriting classes already in classesDir.
            boolean jetify = fresh || !Files.exists(jetified);
            for (Path jar : jars) {
                // Jars of all AARs share classesDir, so a later jar replaces an earlier jar's
                // class at the same path.
                if (fresh) unzip(jar, classesDir);
                if (jetify) jetify(jar, classesDir);
            }
            if (fresh) Files.writeString(marker, "");
            if (jetify) Files.writeString(jetified, "");
        }
        return result;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir.normalize()) || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Support-library classes that old AARs (ARouter 1.5.2) name, and their AndroidX classes (Jetifier's map). */
    static final Map<String, String> JETIFIER = Map.ofEntries(
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment"),
            Map.entry("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
            Map.entry("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"),
            Map.entry("android/support/v7/app/AppCompatDialogFragment", "androidx/appcompat/app/AppCompatDialogFragment"));
    /**
     * Matches a support-library internal name up to the first character that is neither a word
     * character nor a slash, e.g. in "Landroid/support/v4/app/Fragment;" it stops before the
     * semicolon.
     */
    static final Pattern SUPPORT_CLASS = Pattern.compile("android/support/[\\w/]+");

    /** What Jetifier does to an AAR: the unzipped classes of [jar] name AndroidX instead of the support library. */
    static void jetify(Path jar, Path classesDir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Only class entries are rewritten; other files from the jar stay as extracted.
                if (!e.getName().endsWith(".class")) continue;
                Path file = classesDir.resolve(e.getName()).normalize();
                // Reads the copy in classesDir, so the jar must already have been extracted there.
                byte[] bytes = Files.readAllBytes(file);
                // ISO-8859-1 maps each byte to one char, so this finds the ASCII name in a class's
                // UTF8 constants; files without it are left untouched.
                if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
                Files.write(file, jetifyClass(bytes));
            }
        }
    }

    /** Rewrites the class file's UTF8 constants (class names and descriptors); the rest is copied as is. */
    static byte[] jetifyClass(byte[] b) throws IOException {
        // Walks the constant pool entry by entry, since UTF8 entries can change length and
        // everything after them must still be copied from the right offset.
        java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(b));
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(bos);
        // Magic number, then minor and major version, copied unchanged.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // The pool count is one more than the slots used; slot 0 is unused, so indices run from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                // Tag 1 is a UTF8 constant, a two-byte length then its bytes. Each support name
                // found is replaced and the new length written before the new bytes; ISO-8859-1
                // keeps non-ASCII bytes unchanged through the round trip.
                case 1: {
                    byte[] text = new byte[in.readUnsignedShort()];
                    in.readFully(text);
                    Matcher m = SUPPORT_CLASS.matcher(new String(text, StandardCharsets.ISO_8859_1));
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        String name = m.group();
                        // E.g. android/support/annotation/NonNull becomes
                        // androidx/annotation/NonNull by prefix, while other names go through
                        // JETIFIER and unlisted ones stay as they are.
                        String mapped = name.startsWith("android/support/annotation/")
                                ? "androidx/annotation/" + name.substring("android/support/annotation/".length())
                                : JETIFIER.getOrDefault(name, name);
                        m.appendReplacement(sb, Matcher.quoteReplacement(mapped));
                    }
                    m.appendTail(sb);
                    byte[] mapped = sb.toString().getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(mapped.length);
                    out.write(mapped);
                    continue;
                }
                // Long and double constants hold 8 bytes and take two pool slots, hence the extra
                // i++.
                case 5: case 6: size = 8; i++; break;
                // Integer, float, field, method and interface-method refs, name-and-type, dynamic
                // and invokedynamic entries hold 4 bytes.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                // A method handle holds a kind byte plus a two-byte index.
                case 15: size = 3; break;
                // Class, string, method type, module and package entries hold one two-byte index.
                default: size = 2;
            }
            out.write(in.readNBytes(size));
        }
        // Nothing after the pool is parsed; fields, methods and attributes refer to constants by
        // index, and rewriting keeps every index.
        out.write(in.readAllBytes());
        return bos.toByteArray();
    }

    /**
     * Attr names from aapt's dump of the framework APK, cached in target/aapt/framework-attrs.txt;
     * a cache left by an earlier run is used as is.
     */
    static Set<String> frameworkAttrs() throws Exception {
        Path cache = target.resolve("aapt/framework-attrs.txt");
        if (Files.exists(cache)) return new HashSet<>(Files.readAllLines(cache));
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Set<String> attrs = new TreeSet<>();
        // The whole output is read before waitFor, so a full pipe cannot stall aapt;
        // redirectErrorStream merges stderr into the same text.
        Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) attrs.add(m.group(1));
        if (p.waitFor() != 0) throw new IllegalStateException("aapt dump resources failed");
        Files.createDirectories(cache.getParent());
        Files.write(cache, attrs);
        return attrs;
    }

    /**
     * DOTALL lets a macro body span lines, and the reluctant .*? stops at the first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files directly inside folders whose name starts with values, such as values
            // or values-night.
            for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Copies res to copy with the changes aapt1 needs (see survey/P-recipe.md, section 3). */
    static void mendRes(Path res, Path copy, Set<String> known, Map<String, String> macros) throws IOException {
        // A sibling <name>.mended marker, written last, skips the whole copy on later runs, so a
        // changed AAR is not mended again.
        if (Files.exists(copy.resolveSibling(copy.getFileName() + ".mended"))) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            Matcher v = Pattern.compile("-v(\\d+)").matcher(dir);
            // Files in folders with a version qualifier of v30 or above stay out of the copy; the
            // first -v<digits> decides, so values-v31 is skipped and values-v21 kept.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            Path out = copy.resolve(res.relativize(f).toString());
            Files.createDirectories(out.getParent());
            // Non-XML files such as images are copied byte for byte.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
            String text = Files.readString(f);
            // Macro definitions are removed and each @macro/name, as a quoted attribute value or
            // as element text, is replaced by its collected body; names never collected stay as
            // written.
            text = MACRO.matcher(text).replaceAll("");
            for (Map.Entry<String, String> m : macros.entrySet())
                text = text.replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"")
                        .replace(">@macro/" + m.getKey() + "<", ">" + m.getValue() + "<");
            if (dir.startsWith("values")) {
                // E.g. <id name="x"/> becomes <item type="id" name="x"/>.
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // A dimen whose value is a percentage, such as 50% or 50%p, becomes a fraction
                // item; plain dimens like 4dp do not match.
                text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\">([-\\d.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // Redeclared android: attrs lose their format attribute, whichever of the two
                // attributes comes first.
                text = text.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                text = text.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
                // Then android: attr declarations and style items naming attrs absent from known
                // are deleted whole; known ones are kept verbatim.
                text = dropUnknown(text, Pattern.compile("<attr\\s+name=\"android:(\\w+)\"\\s*/>"), known);
                text = dropUnknown(text, Pattern.compile("<item\\s+name=\"android:(\\w+)\"\\s*>[^<]*</item>"), known);
            } else {
                // @id/ references become @+id/ so aapt creates any id not declared elsewhere.
                text = text.replace("=\"@id/", "=\"@+id/");
                // Drops each android:name="..." attribute, with its leading whitespace, whose name
                // the framework does not define.
                text = dropUnknown(text, Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""), known);
            }
            Files.writeString(out, text);
        }
        // Ensures the -S folder exists even when every file was skipped.
        Files.createDirectories(copy);
        Files.writeString(copy.resolveSibling(copy.getFileName() + ".mended"), "");
    }

    /**
     * Removes each match of p whose first group is not in known and keeps the others;
     * quoteReplacement keeps any $ or backslash in kept text literal.
     */
    static String dropUnknown(String text, Pattern p, Set<String> known) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, known.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * The first package="..." in the manifest, or null when the file or the attribute is missing.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** R.txt lines "int[] styleable Foo { ... }" and "int type name value": key "type name[]" or "type name" -> value. */
    static Map<String, String> symbols(Path rtxt) throws IOException {
        // Insertion order follows R.txt; a repeated key keeps the last value.
        Map<String, String> result = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] parts = line.split(" ", 4);
            // Lines with fewer than four space-separated fields are ignored.
            if (parts.length < 4) continue;
            // "int id foo 0x7f0a0001" gives "id foo" -> "0x7f0a0001", and "int[] styleable Bar {
            // 0x1, 0x2 }" gives "styleable Bar[]" -> "{ 0x1, 0x2 }", the limit of 4 keeping the
            // array text whole.
            result.put(parts[1] + " " + parts[2] + (parts[0].equals("int[]") ? "[]" : ""), parts[3]);
        }
        return result;
    }

    /**
     * Writes R.java for pkg with one nested class per resource type, taking each key's value from
     * the app's R.txt symbols.
     */
    static void writeR(String pkg, Set<String> keys, Map<String, String> values, List<String> missing) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : keys) {
            String[] tn = key.split(" ");
            boolean array = tn[1].endsWith("[]");
            String name = array ? tn[1].substring(0, tn[1].length() - 2) : tn[1];
            String value = values.get(key);
            // A styleable index containing _android_ that is not found as is gets looked up
            // without it, e.g. View_android_focusable falls back to View_focusable.
            if (value == null && tn[0].equals("styleable") && name.contains("_android_"))
                value = values.get("styleable " + name.replace("_android_", "_"));
            // Still unresolved: recorded in missing and given 0 or an empty array so the R class
            // still compiles.
            if (value == null) { missing.add(pkg + " " + key); value = array ? "{ }" : "0"; }
            // TreeMap orders nested classes by type name, and the sorted keys order fields within
            // each class.
            types.computeIfAbsent(tn[0], k -> new StringBuilder()).append("    public static final int").append(array ? "[] " : " ")
                    .append(name).append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        sb.append("}\n");
        // Any R.java already at this path is overwritten.
        Path out = target.resolve("generated-sources/aapt/" + pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }
}
