// app module (gmavenplus, generate-sources): stages ../src/main/java minus ../build-excludes.txt, adds
// ../stubs/libs, runs aapt (R.java for the app and every library package, same ids; the resources APK
// Robolectric loads) and writes Robolectric's test_config.properties. Library res comes from
// ../android-libs/target/aars.
import groovy.ant.AntBuilder
import groovy.xml.XmlSlurper

def ant = new AntBuilder()
def root = new File(project.properties['root.dir']).canonicalFile
def target = new File(project.build.directory)
def aars = new File(project.properties['aars.dir'])
def testClasses = new File(project.build.testOutputDirectory)
def manifest = new File(root, 'src/main/AndroidManifest.xml')
def appRes = new File(root, 'src/main/res')
// AARs that Maven itself resolved (androidx.test:monitor from Robolectric): classes onto the test class path
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  def done = new File(target, "aar-${a.artifactId}.done")
  if (!done.exists()) { ant.unzip(src: a.file, dest: "$target/aar-${a.artifactId}"); ant.unzip(src: "$target/aar-${a.artifactId}/classes.jar", dest: testClasses); done.text = '' } }
def declareIds = { File res, File out ->   // aapt 1 wants each @+id declared before a layout refers to it
  def ids = new TreeSet(); res.eachFileRecurse { if (it.name.endsWith('.xml')) (it.text =~ /@\+id\/([\w.]+)/).each { m, n -> ids << n } }
  out.parentFile.mkdirs(); out.text = '<resources>\n' + ids.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n'
}

// 1. sources: a copy of src/main/java without the files named in build-excludes.txt, and the stand-ins in stubs/libs
def staged = new File(target, 'staged-src')
ant.sync(todir: staged) { fileset(dir: "$root/src/main/java", excludesfile: "$root/build-excludes.txt") }
project.compileSourceRoots.clear()
project.addCompileSourceRoot(staged.path)
project.addCompileSourceRoot("$root/stubs/libs".toString())

// 2. aapt: R.java for the app and for every library package (same ids), and the resources APK
def libDirs = aars.listFiles().findAll { it.isDirectory() && new File(it, 'AndroidManifest.xml').exists() }.sort()
def resDirs = libDirs.collect { new File(it, 'res') }.findAll { it.isDirectory() }
def pkgs = libDirs.findAll { new File(it, 'R.txt').size() > 0 }.collect {   // an R class only where the library has resources
   new XmlSlurper().parse(new File(it, 'AndroidManifest.xml')).@package.text() }.unique()
def gen = new File(target, 'generated-sources/aapt'); gen.mkdirs()
def appIds = new File(target, 'app-ids/res'); appRes.mkdirs(); declareIds(appRes, new File(appIds, 'values/ids.xml'))
def apk = new File(target, 'app-res.apk')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', manifest.path,
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen.path, '-F', apk.path,
           '-S', appRes.path, '-S', appIds.path] + resDirs.collectMany { ['-S', it.path] } + ['--extra-packages', pkgs.join(':')]
if (new File(root, 'src/main/assets').isDirectory()) cmd += ['-A', new File(root, 'src/main/assets').path]
def newest = [aars.lastModified(), manifest.lastModified()]
appRes.eachFileRecurse { newest << it.lastModified() }
if (!apk.exists() || apk.lastModified() < newest.max()) {   // else R.java and the APK are up to date
  def p = cmd.collect { it.toString() }.execute(); def err = new StringBuilder(); p.consumeProcessOutput(err, err)
  if (p.waitFor() != 0) { apk.delete(); throw new RuntimeException("aapt failed:\n" + err) }
// android:lStar (API 31) was dropped from the styleables; androidx.core reads S_android_lStar: alias it to S_lStar
gen.eachFileRecurse { f -> if (f.name == 'R.java') f.text = f.text.replaceAll(/public static final int (\w+)_lStar = (\d+);/) {
  all, s, n -> "$all public static final int ${s}_android_lStar = $n;" } }
}
project.addCompileSourceRoot(gen.path)

// 3. tell Robolectric where the resources are (binary resources mode)
def cfg = new File(testClasses, 'com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
def pkg = new XmlSlurper().parse(manifest).@package.text()
cfg.text = "android_resource_apk=${apk}\nandroid_merged_manifest=${manifest}\n" +
           "android_merged_assets=${root}/src/main/assets\nandroid_custom_package=${pkg}\n"
