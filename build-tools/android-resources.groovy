// Runs inside Maven (gmavenplus-plugin, phase generate-sources) with `project`, `log` bound.
// 1. unpacks every AAR dependency to target/aar/<groupId>/<artifactId>/
// 2. swaps each AAR artifact's file for its classes.jar and gives it the jar handler,
//    so Maven/kotlinc/javac/surefire put it on the class paths; adds AAR libs/*.jar too
// 3. builds a stub "android" package with the API 35 public symbols that the Debian
//    API 29 framework-res.apk lacks (android:attr/lStar, android:color/system_* ...)
// 4. aapt2 compile + link: target/aapt/resources.ap_ (manifest, resources.arsc, res, assets)
//    and R.java for the app package, the library packages and extra packages
// 5. writes com/android/tools/test_config.properties for Robolectric
// 6. source roots: stubs/ is compiled with the app
import java.util.zip.ZipFile

def P = project.properties
def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def aaptDir = new File(target, 'aapt')
def genDir = new File(target, 'generated-sources/aapt')
def cfgDir = new File(target, 'generated-test-resources/robolectric')
def frameworkRes = new File(P['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk')
def manifest = new File(base, P['android.manifest'] ?: 'src/main/AndroidManifest.xml')
def resDir = new File(base, P['android.resDir'] ?: 'src/main/res')
def assetsDir = new File(base, P['android.assetsDir'] ?: 'src/main/assets')
def extraPackages = (P['android.extraPackages'] ?: '').split(/[,:\s]+/).findAll { it }
def minSdk = P['android.minSdk'] ?: '21'
def targetSdk = P['android.targetSdk'] ?: '35'

def run = { List<String> cmd, File dir = null ->
  def pb = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true)
  if (dir) pb.directory(dir)
  def p
  try { p = pb.start() } catch (IOException e) {
    throw new RuntimeException("cannot run ${cmd[0]}: install the Debian packages aapt and android-framework-res", e)
  }
  def out = p.inputStream.text
  if (p.waitFor() != 0) {
    throw new RuntimeException("command failed (${p.exitValue()}): ${cmd.take(3).join(' ')} ...\n${out}")
  }
  out
}
def unzip = { File zip, File dest ->
  new ZipFile(zip).withCloseable { zf ->
    zf.entries().each { e ->
      def f = new File(dest, e.name)
      if (!f.canonicalPath.startsWith(dest.canonicalPath)) return
      if (e.directory) { f.mkdirs(); return }
      f.parentFile.mkdirs()
      f.withOutputStream { os -> zf.getInputStream(e).withCloseable { os << it } }
    }
  }
}

// ---------- 1 + 2: AARs onto the class paths ----------
def artifacts = project.artifacts           // resolved (test scope) set, mutable, kept for later mojos
def jarHandler = artifacts.find { it.type == 'jar' && it.artifactHandler.addedToClasspath }?.artifactHandler
if (jarHandler == null) throw new RuntimeException('no jar dependency found to borrow a jar ArtifactHandler from')
def aars = artifacts.findAll { it.type == 'aar' }
def libRes = []          // [dir, package] for compile/runtime-scoped AARs, in resolution order
def extraJars = []
aars.each { a ->
  def aarFile = a.file
  def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
  def stamp = new File(dir, '.unpacked-from')
  def patched = aarFile.name == 'classes.jar'   // already done earlier in this JVM
  if (!patched && (!stamp.exists() || stamp.text != aarFile.absolutePath)) {
    dir.deleteDir(); dir.mkdirs()
    unzip(aarFile, dir)
    // aapt2 from Android 10 does not know <macro>: inline the macros (material 1.11 has 376)
    def values = new File(dir, 'res/values/values.xml')
    if (values.exists() && values.text.contains('<macro')) {
      def macros = [:]
      (values.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2] }
      new File(dir, 'res').eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text
        if (!t.contains('macro')) return
        t = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
        3.times { t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all } }
        f.text = t
      }
    }
    stamp.text = aarFile.absolutePath
  }
  def classes = new File(dir, 'classes.jar')
  if (!patched && !classes.exists()) {   // an AAR without code: give it an empty jar
    new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
  }
  a.file = classes
  a.artifactHandler = jarHandler
  def libsDir = new File(dir, 'libs')
  if (!patched && libsDir.isDirectory()) libsDir.eachFileMatch(~/.*\.jar/) { j ->
    def extra = new org.apache.maven.artifact.DefaultArtifact(a.groupId,
        a.artifactId + '-libs-' + j.name.replace('.jar', ''), a.version, a.scope, 'jar', null, jarHandler)
    extra.file = j
    extra.resolved = true
    extraJars << extra
  }
  if (a.scope != 'test') {
    def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
    libRes << [dir: dir, pkg: m.find() ? m.group(1) : null, name: "${a.groupId}_${a.artifactId}"]
  }
}
artifacts.addAll(extraJars)
log.info("android: ${aars.size()} AARs put on the class path (+${extraJars.size()} libs jars)")

// ---------- 3: stub framework package for API 30+ symbols ----------
aaptDir.mkdirs()
def stubApk = new File(aaptDir, 'android-stub.apk')
def androidAll = artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
if (!stubApk.exists() && androidAll != null) {
  def have = [] as Set
  run(['aapt', 'dump', 'resources', frameworkRes.path]).eachLine { l ->
    def m = l =~ /spec resource 0x[0-9a-f]+ android:(\w+)\/(\S+): flags=0x([0-9a-f]+)/
    if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L)) have << "${m.group(1)}/${m.group(2).replace('.', '_')}"
  }
  def cl = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
  def values = new StringBuilder('<resources>\n')
  def publics = new StringBuilder('<resources>\n')
  def count = 0
  ['attr', 'id', 'style', 'string', 'dimen', 'color', 'array', 'drawable', 'bool', 'integer'].each { type ->
    Class c
    try { c = Class.forName("android.R\$${type}", false, cl) } catch (ClassNotFoundException e) { return }
    def fields = c.declaredFields.findAll { it.type == int.class && java.lang.reflect.Modifier.isStatic(it.modifiers) }
    // a few newer symbols live in "staged" type ids (e.g. 0x01b7....): keep the type's usual one
    def typeByte = fields.collect { (it.getInt(null) >> 16) & 0xff }.countBy { it }.max { it.value }?.key
    fields.each { f ->
      if (have.contains("${type}/${f.name}")) return
      def id = f.getInt(null)
      if (((id >> 16) & 0xff) != typeByte) return
      def name = type == 'style' ? f.name.replace('_', '.') : f.name
      switch (type) {
        case 'attr': values << "<attr name=\"${name}\" format=\"${name == 'lStar' ? 'float' : 'reference|string|integer|boolean|color|float|dimension|fraction'}\"/>\n"; break
        case 'id': values << "<item type=\"id\" name=\"${name}\"/>\n"; break
        case 'style': values << "<style name=\"${name}\" parent=\"\"/>\n"; break
        case 'string': values << "<string name=\"${name}\">x</string>\n"; break
        case 'dimen': values << "<dimen name=\"${name}\">0dp</dimen>\n"; break
        case 'color': values << "<color name=\"${name}\">#ff000000</color>\n"; break
        case 'array': values << "<array name=\"${name}\"/>\n"; break
        case 'drawable': values << "<drawable name=\"${name}\">#00000000</drawable>\n"; break
        case 'bool': values << "<bool name=\"${name}\">false</bool>\n"; break
        case 'integer': values << "<integer name=\"${name}\">0</integer>\n"; break
      }
      publics << "<public type=\"${type}\" name=\"${name}\" id=\"0x${Integer.toHexString(id)}\"/>\n"
      count++
    }
  }
  def stubDir = new File(aaptDir, 'android-stub')
  stubDir.deleteDir()
  new File(stubDir, 'res/values').mkdirs()
  new File(stubDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
  new File(stubDir, 'res/values/values.xml').text = values.append('</resources>\n').toString()
  new File(stubDir, 'res/values/public.xml').text = publics.append('</resources>\n').toString()
  // aapt (v1) -x builds a package with id 0x01, aapt2 of this era refuses that
  run(['aapt', 'package', '-f', '-x', '-M', 'AndroidManifest.xml', '-S', 'res', '-F', stubApk.path], stubDir)
  log.info("android: stub framework package with ${count} API 30+ symbols: ${stubApk}")
}

// ---------- 4: aapt2 compile + link ----------
def flatDir = new File(aaptDir, 'flat'); flatDir.mkdirs()
def overlays = []
libRes.reverse().each { l ->           // lowest priority first: later -R overlays win
  def res = new File(l.dir, 'res')
  if (!res.isDirectory() || !res.list()) return
  def flat = new File(flatDir, l.name + '.zip')
  if (!flat.exists() || flat.lastModified() < new File(l.dir, '.unpacked-from').lastModified()) {
    run(['aapt2', 'compile', '--dir', res.path, '-o', flat.path])
  }
  overlays << flat
}
def appFlat = new File(flatDir, 'app.zip')
appFlat.delete()
run(['aapt2', 'compile', '--dir', resDir.path, '-o', appFlat.path])
overlays << appFlat
def packages = (libRes.collect { it.pkg }.findAll { it } + extraPackages).unique()
genDir.deleteDir(); genDir.mkdirs()
def apk = new File(aaptDir, 'resources.ap_')
def cmd = ['aapt2', 'link', '-o', apk.path,
           '-I', frameworkRes.path] + (stubApk.exists() ? ['-I', stubApk.path] : []) + [
           '--manifest', manifest.path,
           '--min-sdk-version', minSdk, '--target-sdk-version', targetSdk,
           '--auto-add-overlay',
           '--java', genDir.path,
           '--output-text-symbols', new File(aaptDir, 'R.txt').path]
if (packages) cmd += ['--extra-packages', packages.join(':')]
if (assetsDir.isDirectory()) cmd += ['-A', assetsDir.path]
// sounds are opened with AssetManager.openFd, which needs them stored uncompressed
['ogg', 'mp3', 'wav'].each { cmd += ['-0', it] }
overlays.each { cmd += ['-R', it.path] }
def out = run(cmd)
if (out.trim()) log.info(out.trim())
project.addCompileSourceRoot(genDir.path)
def stubsDir = new File(base, 'stubs')
if (stubsDir.isDirectory()) project.addCompileSourceRoot(stubsDir.path)
def kotlinDir = new File(base, 'src/main/kotlin')
if (kotlinDir.isDirectory()) project.addCompileSourceRoot(kotlinDir.path)
def kotlinTestDir = new File(base, 'src/test/kotlin')
if (kotlinTestDir.isDirectory()) project.addTestCompileSourceRoot(kotlinTestDir.path)
log.info("android: linked ${overlays.size()} resource sets -> ${apk} ; R for ${packages.size() + 1} packages")

// ---------- 5: Robolectric build-system config ----------
def props = new File(cfgDir, 'com/android/tools/test_config.properties')
props.parentFile.mkdirs()
def pkg = (manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : '' }
props.withWriter('UTF-8') { w ->
  def p = new Properties()
  p['android_merged_manifest'] = manifest.absolutePath
  p['android_resource_apk'] = apk.absolutePath
  p['android_merged_assets'] = assetsDir.absolutePath
  p['android_custom_package'] = pkg
  p.store(w, 'written by build-tools/android-resources.groovy')
}
def r = new org.apache.maven.model.Resource()
r.directory = cfgDir.path
project.addTestResource(r)
