import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;
import java.util.List;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class BuildScriptRunClosure6Closure11Closure12 extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String __originalClassName = "_BuildScript_$_run_closure6$_closure11$_closure12";
    private static final String __contentHash = "90dcdd3d96f5d76389428b26efce1415";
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

    public  BuildScriptRunClosure6Closure11Closure12(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
        $getCallSiteArray();
    }

    public Object doCall(Object it) throws Throwable {
        CallSite[] sites = $getCallSiteArray();
        ScriptBytecodeAdapter.setGroovyObjectProperty("io.cucumber.core.cli.Main", BuildScriptRunClosure6Closure11Closure12.class, this, "main");
        // configurations.cucumberRuntime + sourceSets.main.output + sourceSets.test.output
        Object classpath = sites[0].call(sites[1].call(sites[2].callGetProperty(sites[3].callGroovyObjectGetProperty(this)), sites[4].callGetProperty(sites[5].callGetProperty(sites[6].callGroovyObjectGetProperty(this)))), sites[7].callGetProperty(sites[8].callGetProperty(sites[9].callGroovyObjectGetProperty(this))));
        ScriptBytecodeAdapter.setGroovyObjectProperty(classpath, BuildScriptRunClosure6Closure11Closure12.class, this, "classpath");
        List args = ScriptBytecodeAdapter.createList(new Object[]{"--plugin", "pretty", "--glue", "gradle.cucumber", "src/test/resources"});
        ScriptBytecodeAdapter.setGroovyObjectProperty(args, BuildScriptRunClosure6Closure11Closure12.class, this, "args");
        return args;
    }

    @Generated
    public Object doCall() throws Throwable {
        $getCallSiteArray();
        return this.doCall(null);
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != BuildScriptRunClosure6Closure11Closure12.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
            }

            return info.getMetaClass();
        }
    }

    private static void $createCallSiteArray_1(String[] ss) {
        ss[0] = "plus";
        ss[1] = "plus";
        ss[2] = "cucumberRuntime";
        ss[3] = "configurations";
        ss[4] = "output";
        ss[5] = "main";
        ss[6] = "sourceSets";
        ss[7] = "output";
        ss[8] = "test";
        ss[9] = "sourceSets";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] ss = new String[10];
        $createCallSiteArray_1(ss);
        return new CallSiteArray(BuildScriptRunClosure6Closure11Closure12.class, ss);
    }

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
