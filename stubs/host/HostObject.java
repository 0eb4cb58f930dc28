// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base of every stand-in object. It keeps the plain settings that an IGetX/ISetX pair without a
 * serving method stores (see Host.call).
 */
public class HostObject {
    final Map<String, Object> props = new HashMap<>();

    String str(String name) {
        Object v = props.get(name);
        return v == null ? "" : (String) v;
    }

    long num(String name) {
        Object v = props.get(name);
        return v == null ? 0 : ((Number) v).longValue();
    }

    boolean flag(String name) {
        return num(name) != 0;
    }

    /** The n-th of a collection, counted from 1 to Count; null outside. */
    static <T> T item(List<T> list, long n) {
        return n >= 1 && n <= list.size() ? list.get((int) n - 1) : null;
    }
}
