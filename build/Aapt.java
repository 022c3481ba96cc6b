// Build step run by Maven at generate-sources (see pom.xml): unpacks the AARs that
// maven-dependency-plugin copied into target/aar (classes into target/classes) and
// target/aar-test (classes into target/test-classes), then runs Debian's aapt once over the
// app's resources and the AARs' resources to make R.java and target/resources.ap_.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class Aapt {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get("target");
        // args[0] is the platform jar handed to aapt with -I; running with no argument throws
        // before aapt starts.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", args[0], "-S", "src/main/res"));
        // A TreeSet keeps --extra-packages sorted and free of repeats, so two AARs declaring the
        // same package add it once.
        Set<String> packages = new TreeSet<>();
        // Test AARs are unpacked first and only for their classes: with a null command, their
        // resources never reach aapt.
        unpack(target.resolve("aar-test"), target.resolve("test-classes"), null, null);
        unpack(target.resolve("aar"), target.resolve("classes"), command, packages);
        if (Files.isDirectory(Paths.get("src/main/assets"))) command.addAll(Arrays.asList("-A", "src/main/assets"));
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        command.addAll(Arrays.asList("--extra-packages", String.join(":", packages), "-J", r.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process process = new ProcessBuilder(command).inheritIO().start();
        // A non-zero exit here is what makes the Maven build fail when aapt fails.
        if (process.waitFor() != 0) System.exit(1);
    }

    /**
     * Unpacks every *.aar in aars: class jars into classes, res files and the manifest into a
     * folder per AAR, e.g. foo.aar into aars/foo. When command is non-null, each AAR's res folder
     * becomes another -S and its manifest package is collected.
     */
    static void unpack(Path aars, Path classes, List<String> command, Set<String> packages) throws IOException {
        if (!Files.isDirectory(aars)) return;
        List<Path> list = new ArrayList<>();
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(aars, "*.aar")) {
            for (Path p : stream) list.add(p);
        }
        // Directory listing order is unspecified; sorting keeps the -S order, and which jar's
        // class wins on a clash, the same on every run.
        Collections.sort(list);
        for (Path aar : list) {
            Path dir = aars.resolve(aar.getFileName().toString().replace(".aar", ""));
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    byte[] data = read(zip.getInputStream(e));
                    String name = e.getName();
                    // Jars from later AARs overwrite same-named classes from earlier ones.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        extractJar(data, classes);
                    } else if (name.startsWith("res/") && name.endsWith(".xml")) {
                        String xml = new String(data, "UTF-8");
                        if (name.startsWith("res/values")) {
                            // Turns <id name="x"/> into <item type="id" name="x"/>, and drops
                            // format from an android: attr. This only matches when format comes
                            // before name.
                            xml = xml.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                    .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]*)\"", "<attr name=\"$1\"");
                        } else {
                            // Layouts that use @id/x now declare x themselves, so they no longer
                            // rely on a values file to define it.
                            xml = xml.replace("=\"@id/", "=\"@+id/");
                        }
                        write(dir.resolve(name), xml.getBytes("UTF-8"));
                    } else if (name.startsWith("res/") || name.equals("AndroidManifest.xml")) {
                        // Everything else in the AAR (assets, jni, proguard files and so on) is
                        // dropped.
                        write(dir.resolve(name), data);
                    }
                }
            }
            if (command == null) continue;
            if (Files.isDirectory(dir.resolve("res"))) command.addAll(Arrays.asList("-S", dir.resolve("res").toString()));
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Takes the first package="..." in the manifest; a manifest without one adds no
                // extra package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
                if (m.find()) packages.add(m.group(1));
            }
        }
    }

    static void extractJar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Only class and resource files reach the classes folder; jar metadata and module
                // descriptors are skipped.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") || e.getName().endsWith("module-info.class")) continue;
                write(classes.resolve(e.getName()), read(in));
            }
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads to the end of the stream; the caller closes it.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static void write(Path path, byte[] data) throws IOException {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    }
}
