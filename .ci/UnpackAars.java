import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import java.util.zip.*;

/**
 * Build step run by pom.xml (generate-sources): unpacks each DIR/NAME.aar into DIR/NAME/ (classes.jar, res/,
 * AndroidManifest.xml, ...) and rewrites, in that copy only, the library resources that Debian's aapt
 * (API 29 framework) rejects:
 *  - res folders for API 30 and up (-v30 ... -v34): dropped (they use API 31+ attributes and colors; under a newer
 *    SDK the lower-API folders take their place);
 *  - <macro name="m">value</macro> (Material 1.9+): each @macro/m is replaced by its value, the <macro> is dropped;
 *  - <attr name="android:lStar"/> in a declare-styleable (androidx.core ColorStateListItem): becomes a local attr
 *    android_lStar, so the library's R.styleable.ColorStateListItem_android_lStar still exists;
 *  - <id name="x"/> (lifecycle, savedstate, activity): written <item type="id" name="x"/>;
 *  - <attr format="..." name="android:x"/> (constraintlayout): the format of a framework attr is dropped;
 *  - <dimen name="x">30%</dimen> (Material): written <item type="dimen" format="fraction" ...>, as aapt 1 wants;
 *  - "@id/x" in layouts etc. (Material): written "@+id/x", since aapt 1 wants an id defined before it is used.
 * It also writes DIR/r-packages.txt: the packages (colon-separated, for aapt --extra-packages) of the libraries whose
 * classes use their own R class, which AARs don't ship.
 * Usage: java UnpackAars.java DIR
 */
public class UnpackAars {
    static final Pattern NEW_API_DIR = Pattern.compile(".*-v(3\\d|[4-9]\\d)");
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);

    public static void main(String[] args) throws IOException {
        Path dir = Paths.get(args[0]), rPackages = dir.resolve("r-packages.txt");
        boolean changed = !Files.exists(rPackages);
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(dir, "*.aar")) {
            for (Path aar : aars) {
                Path out = dir.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
                Path stamp = out.resolve(".unpacked");
                String id = Files.getLastModifiedTime(aar) + " " + Files.size(aar);
                if (Files.exists(stamp) && Files.readString(stamp).equals(id)) continue;
                changed = true;
                delete(out);
                unzip(aar, out);
                Path res = out.resolve("res");
                if (Files.isDirectory(res)) fixRes(res);
                Files.writeString(stamp, id);
            }
        }
        if (!changed) return;
        Set<String> packages = new TreeSet<>();
        try (DirectoryStream<Path> libs = Files.newDirectoryStream(dir, p -> Files.isRegularFile(p.resolve("classes.jar")))) {
            for (Path lib : libs) {
                Matcher m = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
                if (m.find() && usesOwnR(lib.resolve("classes.jar"), m.group(1))) packages.add(m.group(1));
            }
        }
        Files.writeString(rPackages, String.join(":", packages));
    }

    static boolean usesOwnR(Path jar, String pkg) throws IOException {
        byte[] r = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().endsWith(".class") && indexOf(in.readAllBytes(), r) >= 0) return true;
            }
        }
        return false;
    }

    static int indexOf(byte[] a, byte[] b) {
        outer:
        for (int i = 0; i + b.length <= a.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = out.resolve(e.getName()).normalize();
                if (!p.startsWith(out)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void fixRes(Path res) throws IOException {
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path d : dirs) if (NEW_API_DIR.matcher(d.getFileName().toString()).matches()) delete(d);
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        Map<String, String> macros = new HashMap<>();
        for (Path p : xmls) {
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : xmls) {
            String s = Files.readString(p), t = s;
            if (!macros.isEmpty()) {
                t = MACRO.matcher(t).replaceAll("");
                for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
                    t = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t).replaceAll(r -> {
                        String v = macros.get(r.group(1));
                        if (v == null) throw new IllegalStateException("unknown macro " + r.group() + " in " + p);
                        return Matcher.quoteReplacement(v);
                    });
                }
            }
            t = t.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>")
                 .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                 .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                 .replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            if (!p.getParent().getFileName().toString().startsWith("values")) t = t.replace("\"@id/", "\"@+id/");
            if (!t.equals(s)) Files.writeString(p, t);
        }
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }
}
