// android-libs module (gmavenplus, generate-resources). Resolves the graph of the pom property
// android.libs the way Gradle would (highest version wins; AARs named without <type>aar</type> are
// still found), unpacks each AAR into target/aars/<name>/ (res patched for aapt 1, see patchRes) and
// puts its classes, and those of the plain jars it brings, into target/classes. The app module
// depends on this module, so Maven puts that folder on the app's class paths.
import groovy.ant.AntBuilder
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.graph.Exclusion
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest

def ant = new AntBuilder()
def target = new File(project.build.directory)
def classes = new File(project.build.outputDirectory)
def aars = new File(target, 'aars'); aars.mkdirs()
def sys = session.container.lookup(RepositorySystem)
def rs = new DefaultRepositorySystemSession(session.repositorySession)
rs.dependencyGraphTransformer = null            // keep all versions; pick the highest below
def repos = project.remoteProjectRepositories
def ga = { a -> "${a.groupId}:${a.artifactId}".toString() }

// aapt 1 wants an id declared before a layout refers to it: declare every @+id of a res tree in values
def declareIds = { File res, File out ->
  def ids = new TreeSet(); res.eachFileRecurse { if (it.name.endsWith('.xml')) (it.text =~ /@\+id\/([\w.]+)/).each { m, n -> ids << n } }
  out.parentFile.mkdirs(); out.text = '<resources>\n' + ids.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n'
}
// aapt 1 + framework-res.apk (API 29) cannot read some of what AAPT2-era AARs contain: rewrite it
def patchRes = { File res ->
  res.listFiles().findAll { it.name =~ /-v3[0-9]$/ }.each { ant.delete(dir: it) }   // API 30+ qualifiers
  def xmls = []; res.eachFileRecurse { if (it.name.endsWith('.xml')) xmls << it }
  def macros = [:]
  xmls.each { f -> (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { m, n, v -> macros[n] = v } }
  xmls.each { f ->
    def o = f.text
    def t = o.replaceAll(/\s*android:lStar="[^"]*"/, '')                    // API 31 attr
             .replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
             .replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')      // AAPT2 <macro>: inline it
             .replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] }
             .replaceAll(/<id name=/, '<item type="id" name=')               // AAPT2 <id/> shorthand
             .replaceAll(/(<attr) format="[^"]*" (name="android:)/, '$1 $2') // format on a framework attr
             .replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    if (t != o) f.text = t }
  declareIds(res, new File(res, 'values/zz_ids.xml'))
}

// 1. the whole graph of android.libs, every version of every node; the highest wins. Gradle's constraints
//    (published as <dependencyManagement> in the POMs: collection-ktx goes along with collection...) raise
//    a chosen version further; repeat until nothing moves.
//    A library written g:a:v! comes without its own dependencies (old support-library AARs).
def roots = project.properties['android.libs'].trim().split(/\s+/).collect {
  def (g, a, v) = it.split(':'); def alone = v.endsWith('!')
  new Dependency(new DefaultArtifact(g, a, 'aar', v - '!'), 'compile', false, alone ? [new Exclusion('*', '*', '*', '*')] : null) }
def newer = { x, y -> new ComparableVersion(x) > new ComparableVersion(y) }
def chosen
while (true) {
  def root = sys.collectDependencies(rs, new CollectRequest(roots, null, repos)).root
  def all = [:]; def walk; walk = { n -> n.children.each { c ->
    def id = ga(c.artifact) + ':' + c.artifact.baseVersion
    if (!all.containsKey(id)) { all[id] = c; walk(c) } } }
  walk(root)
  def best = all.values().groupBy { ga(it.artifact) }.collectEntries { k, ns -> [k, ns.max { new ComparableVersion(it.artifact.baseVersion) }] }
  chosen = [:]; def keep; keep = { n -> n.children.each { c -> def w = best[ga(c.artifact)]
    if (!chosen.containsKey(ga(w.artifact))) { chosen[ga(w.artifact)] = w; keep(w) } } }
  keep(root)
  def raise = [:]
  chosen.values().each { n -> sys.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(n.artifact, repos, null)).managedDependencies.each { m ->
    def k = ga(m.artifact), c = chosen[k]
    if (c && newer(m.artifact.baseVersion, c.artifact.baseVersion) && !(raise[k] && newer(raise[k].baseVersion, m.artifact.baseVersion))) raise[k] = m.artifact } }
  if (!raise) break
  raise.each { k, a -> log.info("constraint raises $k to ${a.baseVersion}"); roots << new Dependency(new DefaultArtifact(a.groupId, a.artifactId, chosen[k].artifact.extension, a.baseVersion), 'compile') }
}
// a library that went Kotlin-multiplatform: an old all-in-one X loses to a newer X-android / X-jvm
chosen.keySet().findAll { k -> ['-android', '-jvm'].any { s -> chosen[k + s] && newer(chosen[k + s].artifact.baseVersion, chosen[k].artifact.baseVersion) } }.each { chosen.remove(it) }

// 2. files (Kotlin's stdlib is the app's own); try the named type, then the other
def files = []   // [file, where its classes go]
chosen.values().findAll { it.artifact.groupId != 'org.jetbrains.kotlin' }.each { n ->
  def a = n.artifact
  def f = (a.extension == 'aar' ? ['aar'] : ['jar', 'aar']).findResult { ext ->
    try { sys.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(a.groupId, a.artifactId, ext, a.baseVersion), repos, null)).artifact.file }
    catch (e) { null } }
  if (f) files << [f, classes] else log.debug("no jar/aar for ${a} (pom only)")
}
files.each { f, dest ->
  def done = new File(aars, f.name + '.done')
  if (done.exists()) return
  if (f.name.endsWith('.aar')) {
    def dir = new File(aars, f.name - '.aar'); ant.unzip(src: f, dest: dir)
    ant.unzip(dest: dest) { fileset(dir: dir, includes: 'classes.jar,libs/*.jar'); patternset { exclude(name: '**/module-info.class') } }
    def res = new File(dir, 'res')
    if (res.isDirectory()) patchRes(res)
  } else if (!new java.util.zip.ZipFile(f).withCloseable { it.getEntry('META-INF/kotlin-project-structure-metadata.json') })
    ant.unzip(src: f, dest: dest) { patternset { exclude(name: '**/module-info.class') } }   // (skip KMP metadata-only jars)
  done.text = ''
}
log.info("android.libs: ${chosen.size()} nodes, ${files.size()} jars/aars unpacked into ${classes.name}")

