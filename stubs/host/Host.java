// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Java side of stubs/host/bridge.c. It keeps one table of handles for every stand-in object and
 * serves each native of the RalneVio wrappers by the method of the same name on the object whose
 * handle is the native's last argument.
 */
public class Host {
    static final String[] WRAPPERS = {"SpyApplication", "SpyAuthenticRange", "SpyAuthenticView",
        "SpyCodeGeneratorDlg", "SpyDTDSchemaGeneratorDlg", "SpyDatabaseConnection", "SpyDialogs", "SpyDoc",
        "SpyDocEditSelection", "SpyDocEditView", "SpyDocuments", "SpyElementList", "SpyElementListItem",
        "SpyExportSettings", "SpyFileSelectionDlg", "SpyFindInFilesDlg", "SpyFindInFilesMatch",
        "SpyFindInFilesResult", "SpyFindInFilesResults", "SpyGenerateSampleXMLDlg", "SpyGridView",
        "SpyProject", "SpyProjectItem", "SpyProjectItems", "SpySchemaDocumentationDlg",
        "SpyTextImportExportSettings", "SpyTextView", "SpyWSDLDocumentationDlg", "SpyXMLData"};

    static final List<Object> objects = new ArrayList<>();
    static final Map<Object, Long> handles = new IdentityHashMap<>();
    /** The wrapper object whose native is being served. */
    static Object caller;

    /** Every native of the wrappers: its class, name, JNI signature and Method, four entries each. */
    public static Object[] natives() throws ClassNotFoundException {
        List<Object> list = new ArrayList<>();
        for (String name : WRAPPERS) {
            Class<?> c = Class.forName("RalneVio." + name, false, Host.class.getClassLoader());
            for (Method m : c.getDeclaredMethods())
                if (Modifier.isNative(m.getModifiers()))
                    list.addAll(List.of(c, m.getName(), signature(m), m));
        }
        return list.toArray();
    }

    static String signature(Method m) {
        StringBuilder s = new StringBuilder("(");
        for (Class<?> p : m.getParameterTypes())
            s.append(code(p));
        return s.append(')').append(code(m.getReturnType())).toString();
    }

    static String code(Class<?> c) {
        if (c.isArray())
            return "[" + code(c.getComponentType());
        if (c.isPrimitive())
            return c == long.class ? "J" : c == int.class ? "I" : c == short.class ? "S" : c == boolean.class ? "Z" : "V";
        return "L" + c.getName().replace('.', '/') + ";";
    }

    public static long handle(Object o) {
        if (o == null)
            return 0;
        return handles.computeIfAbsent(o, k -> {
            objects.add(k);
            return (long) objects.size();
        });
    }

    public static Object object(long handle) {
        return handle > 0 && handle <= objects.size() ? objects.get((int) handle - 1) : null;
    }

    /** The entry point of every native: long, int, short and boolean arguments arrive as Long. */
    public static synchronized Object call(Method m, Object wrapper, Object[] args) throws Throwable {
        String name = m.getName();
        if (name.equals("IReleaseInstance") || name.equals("IReleaseSpyInstance")
                || name.equals("IReleaseSpyDocumentsInstance"))
            return null;
        if (name.equals("IInstanciateSpyApp"))
            return handle(new App());
        caller = wrapper;
        long h = (Long) args[args.length - 1];
        Object target = object(h);
        if (target == null)
            throw new IllegalArgumentException(name + ": no host object has handle " + h);
        Object[] given = Arrays.copyOf(args, args.length - 1);
        for (Method serving : target.getClass().getMethods())
            if (serving.getName().equals(name) && serving.getParameterCount() == given.length) {
                try {
                    return back(serving.invoke(target, convert(serving.getParameterTypes(), given)), m.getReturnType());
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        String property = name.substring(Math.min(4, name.length()));
        if (target instanceof HostObject && hasNative(m.getDeclaringClass(), "IGet" + property)
                && hasNative(m.getDeclaringClass(), "ISet" + property)) {
            Map<String, Object> props = ((HostObject) target).props;
            if (name.startsWith("ISet")) {
                props.put(property, given[0]);
                return null;
            }
            Object value = props.get(property);
            return back(value != null ? value : m.getReturnType() == String.class ? "" : 0L, m.getReturnType());
        }
        throw new UnsupportedOperationException(name);
    }

    static boolean hasNative(Class<?> c, String name) {
        for (Method m : c.getDeclaredMethods())
            if (m.getName().equals(name) && Modifier.isNative(m.getModifiers()))
                return true;
        return false;
    }

    static Object[] convert(Class<?>[] types, Object[] given) {
        Object[] out = new Object[given.length];
        for (int i = 0; i < given.length; i++) {
            Object g = given[i];
            Class<?> t = types[i];
            if (!(g instanceof Long) || t == long.class || t == Long.class || t == Object.class)
                out[i] = g;
            else if (t == int.class)
                out[i] = ((Long) g).intValue();
            else if (t == short.class)
                out[i] = ((Long) g).shortValue();
            else if (t == boolean.class)
                out[i] = (Long) g != 0;
            else
                out[i] = object((Long) g);
        }
        return out;
    }

    static Object back(Object result, Class<?> type) {
        if (type == void.class || type == String.class || type.isArray())
            return type == void.class ? null : result;
        if (result instanceof Boolean)
            return (Boolean) result ? 1L : 0L;
        if (result == null || result instanceof Number)
            return result == null ? 0L : result;
        return handle(result);
    }
}
