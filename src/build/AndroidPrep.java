import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build step run by exec-maven-plugin as a JDK single-file program (java AndroidPrep.java k=v ...).
 *
 * <ol>
 *   <li>Explodes every AAR listed (in Maven's resolution order) by dependency:build-classpath into
 *       work/main/NAME or work/test/NAME.
 *   <li>Extracts each AAR's classes.jar and libs/*.jar into the given classes dir (main AARs into
 *       target/classes, test AARs into target/test-classes): that is how they reach the class paths.
 *   <li>Runs aapt v1 over the app's res plus every main AAR's res (overlays, app first), writing
 *       R.java for the app package and for every AAR's package, and the resources .ap_.
 *   <li>AARs named in jetify (file names, comma-separated) are support-library builds: Jetifier
 *       (on this program's class path) rewrites them to AndroidX before they are exploded.
 *   <li>Lays out the sources to compile in mirror: a link to every file of src that is not listed
 *       in leftOut (one path relative to src at the start of each line, then its reason).
 * </ol>
 *
 * Options (key=value): self (this file), mainList, testList, work, classes, testClasses, aapt, manifest, framework,
 * res, assets, gen, apk, symbols, package, jetify, src, leftOut, mirror, maxResVersion (optional: passed to aapt as
 * --max-res-version, which ignores res dirs qualified -vNN above it, e.g. 29 for the API-29
 * framework-res).
 */
public final class AndroidPrep {
  private static Path self; // this source file, so that editing it re-explodes the AARs
  public static void main(String[] args) throws Exception {
    Map<String, String> o = new LinkedHashMap<>();
    for (String a : args) {
      int i = a.indexOf('=');
      if (i < 0) throw new IllegalArgumentException("expected key=value: " + a);
      o.put(a.substring(0, i), a.substring(i + 1));
    }
    Path work = Paths.get(o.get("work"));
    self = o.containsKey("self") ? Paths.get(o.get("self")) : null;
    if (o.containsKey("mirror")) mirror(Paths.get(o.get("src")), Paths.get(o.get("leftOut")), Paths.get(o.get("mirror")));
    Set<String> jetify = new LinkedHashSet<>(List.of(o.getOrDefault("jetify", "").split(",")));

    List<Path> resDirs = new ArrayList<>();
    Set<String> packages = new LinkedHashSet<>();
    long t0 = System.nanoTime();
    int count = 0;
    for (Path aar : readList(o.get("mainList"))) {
      if (jetify.contains(aar.getFileName().toString())) aar = jetify(aar, work.resolve("jetified"));
      Path dir = explode(aar, work.resolve("main"));
      extractJars(dir, Paths.get(o.get("classes")));
      Path res = dir.resolve("res");
      if (Files.isDirectory(res)) resDirs.add(res);
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      if (pkg != null && !pkg.equals(o.get("package"))) packages.add(pkg);
      count++;
    }
    for (Path aar : readList(o.get("testList"))) {
      Path dir = explode(aar, work.resolve("test"));
      extractJars(dir, Paths.get(o.get("testClasses")));
      count++;
    }
    System.out.printf("[android-prep] %d AARs unpacked in %d ms; %d res dirs, %d packages%n",
        count, (System.nanoTime() - t0) / 1_000_000, resDirs.size(), packages.size());

    // aapt v1 rejects a forward reference "@id/x" before "@+id/x" is seen (aapt2 accepts it):
    // declare every id that any res XML names, in a generated overlay of lowest precedence.
    Path idsRes = work.resolve("ids-res");
    List<Path> scan = new ArrayList<>(resDirs);
    scan.add(0, Paths.get(o.get("res")));
    writeIdsOverlay(scan, idsRes.resolve("values/ids.xml"));
    resDirs.add(idsRes);

    // Packages of library code copied into the tree, whose classes read their own R.
    for (String p : o.getOrDefault("extraR", "").split(",")) if (!p.isEmpty()) packages.add(p);

    List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", o.get("manifest"), "-I", o.get("framework"), "-S", o.get("res")));
    for (Path r : resDirs) {
      cmd.add("-S");
      cmd.add(r.toString());
    }
    if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) {
      cmd.add("-A");
      cmd.add(o.get("assets"));
    }
    Files.createDirectories(Paths.get(o.get("gen")));
    Files.createDirectories(Paths.get(o.get("apk")).getParent());
    cmd.addAll(List.of("-J", o.get("gen"), "-F", o.get("apk"), "--custom-package", o.get("package")));
    if (!packages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", packages));
    }
    if (o.containsKey("maxResVersion")) { // aapt v1's own filter: drop res dirs qualified -vNN above it
      cmd.add("--max-res-version");
      cmd.add(o.get("maxResVersion"));
    }
    if (o.containsKey("symbols")) {
      Files.createDirectories(Paths.get(o.get("symbols")));
      cmd.add("--output-text-symbols");
      cmd.add(o.get("symbols"));
    }
    // skip aapt when nothing it reads changed (same command, outputs newer than every input), so
    // R.java keeps its timestamp and javac does not recompile everything for nothing
    byte[] cmdBytes = String.join("\n", cmd).getBytes(StandardCharsets.UTF_8);
    Path cmdFile = work.resolve("aapt-command.txt");
    Path apk = Paths.get(o.get("apk"));
    Path appR = Paths.get(o.get("gen"), o.get("package").replace('.', '/'), "R.java");
    if (Files.exists(apk) && Files.exists(appR) && Files.exists(cmdFile)
        && java.util.Arrays.equals(Files.readAllBytes(cmdFile), cmdBytes)) {
      long built = Files.getLastModifiedTime(apk).toMillis();
      List<Path> inputs = new ArrayList<>(scan);
      inputs.add(idsRes);
      inputs.add(Paths.get(o.get("manifest")));
      if (o.containsKey("assets")) inputs.add(Paths.get(o.get("assets")));
      if (newestModified(inputs) < built) {
        System.out.println("[android-prep] resources up to date, aapt skipped");
        return;
      }
    }
    Files.write(cmdFile, cmdBytes);
    t0 = System.nanoTime();
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    System.out.printf("[android-prep] aapt exit %d in %d ms%n", rc, (System.nanoTime() - t0) / 1_000_000);
    System.exit(rc);
  }

  /** The support-library AAR rewritten to AndroidX by Jetifier, once per change of the AAR. */
  private static Path jetify(Path aar, Path outDir) throws Exception {
    Path out = outDir.resolve(aar.getParent().getParent().getFileName() + "_" + aar.getFileName());
    if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(aar)) > 0) return out;
    Files.createDirectories(outDir);
    com.android.tools.build.jetifier.processor.Processor p = com.android.tools.build.jetifier.processor.Processor.Companion
        .createProcessor3(com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
            false, false, true, false, false, null);
    p.transform2(Set.of(new com.android.tools.build.jetifier.processor.FileMapping(aar.toFile(), out.toFile())), true, false);
    System.out.println("[android-prep] jetified " + aar.getFileName());
    return out;
  }

  /** Links every file of src into mirror, less the ones left-out lists; mirror is laid anew each run. */
  private static void mirror(Path src, Path leftOutList, Path mirror) throws IOException {
    Set<String> leftOut = new java.util.HashSet<>();
    if (Files.exists(leftOutList)) {
      for (String line : Files.readAllLines(leftOutList, StandardCharsets.UTF_8)) {
        String t = line.trim();
        if (!t.isEmpty() && !t.startsWith("#")) leftOut.add(t.split("\\s+", 2)[0]);
      }
    }
    if (Files.exists(mirror)) deleteTree(mirror);
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        String rel = src.relativize(p).toString().replace('\\', '/');
        if (leftOut.contains(rel)) continue;
        Path link = mirror.resolve(rel);
        Files.createDirectories(link.getParent());
        Files.createSymbolicLink(link, p.toAbsolutePath());
        n++;
      }
    }
    System.out.printf("[android-prep] %d source files to compile, %d left out%n", n, leftOut.size());
  }

  private static List<Path> readList(String file) throws IOException {
    List<Path> out = new ArrayList<>();
    if (file == null || !Files.exists(Paths.get(file))) return out;
    String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).trim();
    if (text.isEmpty()) return out;
    for (String s : text.split(Pattern.quote(java.io.File.pathSeparator))) out.add(Paths.get(s.trim()));
    return out;
  }

  /** Unzips the AAR once (again only when the AAR changed) into base/NAME and returns that dir. */
  private static Path explode(Path aar, Path base) throws IOException {
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path groupDir = aar.getParent() == null ? null : aar.getParent().getParent();
    if (groupDir != null && groupDir.getParent() != null) {
      name = groupDir.getParent().getFileName() + "_" + name; // e.g. lifecycle_lifecycle-runtime-2.6.2
    }
    Path dir = base.resolve(name);
    Path marker = dir.resolve(".exploded");
    // re-explode when the AAR or this program (its res rewrites) changed
    FileTime stamp = Files.getLastModifiedTime(aar);
    if (self != null && Files.getLastModifiedTime(self).compareTo(stamp) > 0) stamp = Files.getLastModifiedTime(self);
    if (Files.exists(marker) && Files.getLastModifiedTime(marker).equals(stamp)) return dir;
    if (Files.exists(dir)) deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        Path out = dir.resolve(n).normalize();
        if (!out.startsWith(dir)) throw new IOException("bad entry " + n + " in " + aar);
        Files.createDirectories(out.getParent());
        if (n.startsWith("res/values") && n.endsWith(".xml")) {
          String xml = new String(zin.readAllBytes(), StandardCharsets.UTF_8);
          Files.write(out, forAaptV1(xml).getBytes(StandardCharsets.UTF_8));
        } else {
          Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    expandMacros(dir.resolve("res"));
    Files.createFile(marker);
    Files.setLastModifiedTime(marker, stamp);
    return dir;
  }

  private static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /**
   * aapt2's {@code <macro>} (material 1.9+) is unknown to aapt v1 ("Found tag macro where item is
   * expected"): inline every {@code @macro/name} of the AAR and drop the definitions.
   */
  private static void expandMacros(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(java.util.stream.Collectors.toList());
    }
    Map<String, String> macros = new LinkedHashMap<>();
    for (Path p : xmls) {
      if (!p.getParent().getFileName().toString().startsWith("values")) continue;
      String xml = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
      Matcher m = MACRO_DEF.matcher(xml);
      boolean any = false;
      while (m.find()) {
        macros.put(m.group(1), m.group(2).trim());
        any = true;
      }
      if (any) Files.write(p, MACRO_DEF.matcher(xml).replaceAll("").getBytes(StandardCharsets.UTF_8));
    }
    if (macros.isEmpty()) return;
    for (Path p : xmls) {
      String xml = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
      if (!xml.contains("@macro/")) continue;
      for (int depth = 0; depth < 10 && xml.contains("@macro/"); depth++) {
        Matcher m = MACRO_REF.matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String v = macros.get(m.group(1));
          if (v == null) throw new IOException("undefined macro " + m.group() + " in " + p);
          m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        xml = sb.toString();
      }
      Files.write(p, xml.getBytes(StandardCharsets.UTF_8));
    }
  }

  private static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

  private static void writeIdsOverlay(List<Path> resDirs, Path out) throws IOException {
    Set<String> ids = new java.util.TreeSet<>();
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path p : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
          Matcher m = ID_REF.matcher(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
          while (m.find()) ids.add(m.group(1));
        }
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    sb.append("</resources>\n");
    Files.createDirectories(out.getParent());
    byte[] bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
    if (!Files.exists(out) || !java.util.Arrays.equals(Files.readAllBytes(out), bytes)) Files.write(out, bytes);
  }

  private static final Pattern ID_TAG =
      Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
  private static final Pattern FRAMEWORK_ATTR = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^\"]+\"[^>]*>");
  /** {@code <dimen name="x">30%</dimen>}: aapt v1 says "Fraction types not allowed". */
  private static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  private static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  /**
   * AARs built by AGP/aapt2 use forms aapt v1 rejects: the {@code <id name=.../>} shorthand
   * ("Found tag id where item is expected"), a format on a framework attr inside a
   * declare-styleable ("Attribute "android:translationX" has already been defined") and a
   * percentage in a {@code <dimen>}.
   */
  static String forAaptV1(String xml) {
    xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
    xml = FRACTION_DIMEN.matcher(xml).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    Matcher m = FRAMEWORK_ATTR.matcher(xml);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      m.appendReplacement(sb, Matcher.quoteReplacement(FORMAT.matcher(m.group()).replaceAll("")));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * classes.jar and libs/*.jar of an exploded AAR, unzipped into the classes dir; only once per
   * explosion (the marker goes when the AAR is exploded again), so classes compiled from the
   * project's own sources later in the build are not overwritten by a rerun.
   */
  private static void extractJars(Path dir, Path classes) throws IOException {
    Path marker = dir.resolve(".extracted");
    if (Files.exists(marker) && Files.isDirectory(classes)) return;
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    Path libs = dir.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (Stream<Path> s = Files.list(libs)) {
        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
    }
    for (Path jar : jars) {
      try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          String n = e.getName();
          if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
          Path out = classes.resolve(n).normalize();
          if (!out.startsWith(classes)) throw new IOException("bad entry " + n + " in " + jar);
          Files.createDirectories(out.getParent());
          try (OutputStream os = Files.newOutputStream(out)) {
            zin.transferTo(os);
          }
        }
      }
    }
    Files.write(marker, new byte[0]);
  }

  private static String manifestPackage(Path manifest) throws Exception {
    if (!Files.exists(manifest)) return null;
    try (InputStream in = Files.newInputStream(manifest)) {
      String pkg = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
          .getDocumentElement().getAttribute("package");
      return pkg.isEmpty() ? null : pkg;
    }
  }

  private static long newestModified(List<Path> roots) throws IOException {
    long newest = 0;
    for (Path root : roots) {
      if (!Files.exists(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path p : (Iterable<Path>) s::iterator) newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
      }
    }
    return newest;
  }

  private static void deleteTree(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
    }
  }
}
