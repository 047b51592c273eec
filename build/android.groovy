// Build step run by gmavenplus before compilation: puts each AAR's classes.jar on the classpath in
import groovy.xml.XmlSlurper
// place of the .aar, feeds each AAR's res/ to Debian's aapt with the app's res/, and generates R
// for the app package and every package that imports it (committed R.java files are left alone).
import java.util.zip.ZipFile

def build = new File(project.build.directory)
def base = project.basedir

// The sources that build: the parts named in the parts file (path prefixes under src/main/java,
// stubs/ and src/test/java; a leading '-' leaves a path out), linked into one tree that kotlinc and
// javac read.
// Classes of sources that left the build must not stay behind: compile afresh each time.
['classes', 'test-classes'].each { new File(build, it).deleteDir() }
def farm = new File(build, 'src')
farm.deleteDir(); farm.mkdirs()
def partsFile = new File(base, session.userProperties['parts.file'] ?: project.properties['parts.file'] ?: 'build/parts.txt')
def rules = partsFile.readLines()*.trim().findAll { it && !it.startsWith('#') }
def keep = rules.findAll { !it.startsWith('-') }
def drop = rules.findAll { it.startsWith('-') }.collect { it.substring(1) }
def testFarm = new File(build, 'test-src')
testFarm.deleteDir(); testFarm.mkdirs()
def link = { File root, String rel, File into = farm ->
    def out = new File(into, rel)
    out.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(out.toPath(), new File(root, rel).toPath())
}
def javaRoot = new File(base, 'src/main/java')
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaRoot.toPath().relativize(f.toPath()).toString()
    if (keep.any { rel.startsWith(it) } && !drop.any { rel.startsWith(it) }) link(javaRoot, rel)
}
// Tests follow the same parts; so do the stand-ins in stubs/test, which compile with the tests
// (they use Robolectric, which only the tests' classpath has).
[new File(base, 'src/test/java'), new File(base, 'stubs/test')].findAll { it.directory }.each { testRoot -> testRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = testRoot.toPath().relativize(f.toPath()).toString()
    if (keep.any { rel.startsWith(it) } && !drop.any { rel.startsWith(it) }) link(testRoot, rel, testFarm)
} }
def stubs = new File(base, 'stubs')
if (stubs.directory) stubs.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = stubs.toPath().relativize(f.toPath()).toString()
    if (f.name ==~ /.*\.(kt|java)/ && !rel.startsWith('test/') && keep.any { rel.startsWith(it) } && !drop.any { rel.startsWith(it) }) link(stubs, rel)
}
def aarDir = new File(build, 'aars')
def resDirs = []
def packages = new TreeSet()

def unzip = { File zip, File into ->
    if (new File(into, '.done').exists()) return
    into.deleteDir(); into.mkdirs()
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(into, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { it << z.getInputStream(e) }
        }
    }
    new File(into, '.done').text = ''
}

project.artifacts.findAll { it.type == 'aar' }.sort { it.artifactId }.each { a ->
    def dir = new File(aarDir, "${a.groupId}_${a.artifactId}-${a.version}")
    unzip(a.file, dir)
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        classes = new File(dir, 'empty.jar')
        if (!classes.exists()) new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    def handler = new org.apache.maven.artifact.handler.DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    handler.extension = 'jar'
    handler.language = 'java'
    a.artifactHandler = handler
    def res = new File(dir, 'res')
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (res.directory && res.list().length > 0 && manifest.exists()) {
        // aapt 1 knows the Android 10 framework only: leave out the API 30+ resource folders and
        // the android:lStar attribute (API 31) that core's colour-state-list styleable names.
        def clean = new File(build, "aar-res/${a.groupId}_${a.artifactId}-${a.version}")
        if (!new File(clean, '.done').exists()) {
            clean.deleteDir()
            res.eachDir { d ->
                def m = (d.name =~ /-v(\d+)/)
                if (m.find() && (m.group(1) as int) >= 30) return
                d.eachFile { f ->
                    def out = new File(clean, "${d.name}/${f.name}")
                    out.parentFile.mkdirs()
                    if (f.name.endsWith('.xml')) {
                        def text = f.getText('UTF-8')
                                .replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
                                .replaceAll(/\s+android:lStar="[^"]*"/, '')
                                .replaceAll(/<id name="([^"]*)"\s*\/>/, '<item type="id" name="$1"/>')
                                .replaceAll(/<attr format="[^"]*" name="(android:[^"]*)"/, '<attr name="$1"')
                                .replaceAll(/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                        // aapt 1 wants a forward id reference declared (@+id) where it first stands
                        if (!d.name.startsWith('values')) text = text.replace('"@id/', '"@+id/')
                        // aapt 1 refuses an attribute named twice in one styleable
                        out.text = text.replaceAll(/(?s)<declare-styleable.*?<\/declare-styleable>/) { String block ->
                            def names = new HashSet()
                            block.readLines().findAll { l ->
                                def n = (l =~ /<attr name="([^"]*)"/)
                                !n.find() || names.add(n.group(1))
                            }.join('\n')
                        }
                    } else {
                        out.bytes = f.bytes
                    }
                }
            }
            new File(clean, '.done').text = ''
        }
        resDirs << clean
        packages << new XmlSlurper().parse(manifest).@package.toString()
    }
}

// The project's own packages that import an R of their own which is not committed.
def appManifest = new File(base, 'src/main/AndroidManifest.xml')
def appPackage = new XmlSlurper().parse(appManifest).@package.toString()
(project.properties['r.packages'] ?: '').split(',').each { p -> if (p.trim()) packages << p.trim() }
packages.remove(appPackage)

def gen = new File(build, 'generated-sources/r')
gen.deleteDir(); gen.mkdirs()
def apk = new File(build, 'resources.ap_')
def assets = new File(base, 'src/main/assets')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', appManifest.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', gen.path, '-F', apk.path, '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
if (assets.directory) cmd += ['-A', assets.path]
if (packages) cmd += ['--extra-packages', packages.join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
// core reads ColorStateListItem_android_lStar, which went with android:lStar: let it read lStar.
gen.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.name != 'R.java') return
    def text = f.text
    def m = (text =~ /public static (final )?int ColorStateListItem_lStar\s*=\s*([^;]+);/)
    if (m.find() && !text.contains('ColorStateListItem_android_lStar')) {
        f.text = text.replace(m.group(0), m.group(0) + "\n    public static ${m.group(1) ?: ''}int ColorStateListItem_android_lStar=${m.group(2)};")
    }
}
project.addCompileSourceRoot(gen.path)

// Robolectric's binary resources mode reads this from the test classpath.
def cfg = new File(build, 'generated-test-resources/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${appManifest.path}
android_resource_apk=${apk.path}
android_merged_assets=${assets.path}
android_custom_package=${appPackage}
"""
