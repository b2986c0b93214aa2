/*
 * Runs a Gradle project script as plain Java. run() takes the build steps in order, hands each
 * nested block to its own closure class and sets project properties directly. Each dynamic call
 * goes through a CallSite picked by index from a name table, so every index used in run() must
 * match the name stored at that slot. The call-site array is built lazily, handed to
 * Instrumented.groovyCallSites, and cached in one static soft reference that all instances share.
 * Any throwable from the script body is rethrown unchecked.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.JavaVersion;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.api.tasks.compile.JavaCompile;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
    private static final String __originalClassName = "_BuildScript_";
    private static final String __contentHash = "135d6c58779a5039b66d3f2cac2544a7";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    @Override
    public String getOriginalClassName() {
        return __originalClassName;
    }

    @Override
    public String getContentHash() {
        return __contentHash;
    }

    public  BuildScript() {
        // The returned array is discarded; the call only fills the shared cache before run() needs
        // it.
        $getCallSiteArray();
    }

    public Object run() {
        try {
            CallSite[] sites = $getCallSiteArray();
            // Index 0 dispatches "repositories" and index 1 "dependencies", each with the closure
            // that fills that block.
            sites[0].callCurrent(this, new BuildScriptRunClosure1(this, this));
            sites[1].callCurrent(this, new BuildScriptRunClosure2(this, this));
            ScriptBytecodeAdapter.setGroovyObjectProperty("hellocucumber", BuildScript.class, this, "group");
            ScriptBytecodeAdapter.setGroovyObjectProperty("1.0.0-SNAPSHOT", BuildScript.class, this, "version");
            ScriptBytecodeAdapter.setGroovyObjectProperty("hellocucumber", BuildScript.class, this, "description");
            // Reads VERSION_1_8 from JavaVersion, then the project's "java" property, and assigns
            // the first as that object's sourceCompatibility.
            Object javaVersion = sites[2].callGetProperty(JavaVersion.class);
            Object javaExtension = sites[3].callGroovyObjectGetProperty(this);
            ScriptBytecodeAdapter.setProperty(javaVersion, null, javaExtension, "sourceCompatibility");
            sites[4].callCurrent(this, new BuildScriptRunClosure3(this, this));
            // Index 6 ("tasks") is evaluated first, because its result is the receiver of index 5
            // ("withType"), which applies closure 4 to each JavaCompile task.
            Object tasks = sites[6].callGroovyObjectGetProperty(this);
            sites[5].call(tasks, JavaCompile.class, new BuildScriptRunClosure4(this, this));
            sites[7].callCurrent(this, new BuildScriptRunClosure5(this, this));
            // Creates a task named "cucumber" configured by closure 6; whatever that call returns
            // becomes the result of run().
            return sites[8].callCurrent(this, "cucumber", new BuildScriptRunClosure6(this, this));
        } catch (Throwable t) {
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Only an instance of exactly this class uses the cached ClassInfo; subclasses get their
        // meta class from initMetaClass.
        if (this.getClass() != BuildScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
            }

            return info.getMetaClass();
        }
    }

    // Names dispatched through the call sites, by index
    private static void $createCallSiteArray_1(String[] ss) {
        ss[0] = "repositories";
        ss[1] = "dependencies";
        ss[2] = "VERSION_1_8";
        ss[3] = "java";
        ss[4] = "publishing";
        ss[5] = "withType";
        ss[6] = "tasks";
        ss[7] = "configurations";
        ss[8] = "task";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The length of 9 must cover the highest index, 8, that run() reads.
        String[] ss = new String[9];
        $createCallSiteArray_1(ss);
        return new CallSiteArray(BuildScript.class, ss);
    }

    // Cached call sites, rebuilt once the soft reference has been cleared
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}
