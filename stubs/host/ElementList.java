// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import java.util.ArrayList;
import java.util.List;

/** What an import or export will touch. */
public class ElementList extends HostObject {
    final List<Item> items = new ArrayList<>();

    /** One element of the list: a file, table, query or element name, with its fields and records. */
    public static class Item extends HostObject {
        final String name, source;
        final long fields, records;

        Item(String name, String source, long fields, long records) {
            this.name = name;
            this.source = source;
            this.fields = fields;
            this.records = records;
        }

        public String IGetName() {
            return name;
        }

        public long IGetFieldCount() {
            return fields;
        }

        public long IGetRecordCount() {
            return records;
        }
    }

    public long IGetCount() {
        return items.size();
    }

    public Item IItem(long n) {
        return item(items, n);
    }

    public void IRemoveElement(long n) {
        items.remove(item(items, n));
    }
}
