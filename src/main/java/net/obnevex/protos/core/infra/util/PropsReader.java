package net.obnevex.protos.core.infra.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads a properties stream entry by entry, in the order of the file. The syntax is that of
 * java.util.Properties; a key given twice keeps its first place and its last value.
 */
public class PropsReader {
    private final Iterator<Map.Entry<String, String>> entries;

    public PropsReader(InputStream is) throws IOException {
        Map<String, String> ordered = new LinkedHashMap<>();
        Properties parser = new Properties() {
            @Override
            public synchronized Object put(Object key, Object value) {
                ordered.put((String) key, (String) value);
                return super.put(key, value);
            }
        };
        parser.load(is);
        this.entries = ordered.entrySet().iterator();
    }

    /**
     * The next entry, or null after the last one.
     */
    public Map.Entry<String, String> next() {
        if (!entries.hasNext()) {
            return null;
        }
        Map.Entry<String, String> e = entries.next();
        return new AbstractMap.SimpleImmutableEntry<>(e.getKey(), e.getValue());
    }
}
