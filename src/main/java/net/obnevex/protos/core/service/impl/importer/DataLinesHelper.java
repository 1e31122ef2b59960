package net.obnevex.protos.core.service.impl.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads `<type>/<entity>.txt` from the classpath root at construction and keeps its lines,
 * trimmed, without blank lines or '#' comments.
 */
public class DataLinesHelper {
    List<String> p = new ArrayList<>();

    /**
     * The class's simple name is the file name, so `User.class` reads `default/User.txt`.
     */
    public static DataLinesHelper ofDefault(Class type) {
        return ofDefault(type.getSimpleName());
    }

    public static DataLinesHelper ofDemo(Class type) {
        return ofDemo(type.getSimpleName());
    }

    public static DataLinesHelper ofDefault(String entityName) {
        return new DataLinesHelper(entityName, "default");
    }

    public static DataLinesHelper ofDemo(String entityName) {
        return new DataLinesHelper(entityName, "demo");
    }

    public DataLinesHelper(String entityName, String type) {
        // Unlike the dataset helpers, this path has no `META-INF/protos/datasets` prefix.
        String urlString = type + "/" + entityName + ".txt";
        URL url = Thread.currentThread().getContextClassLoader().getResource(urlString);
        // Throws at construction when the file is missing, so an instance always holds a loaded
        // file.
        if (url == null) {
            throw new IllegalArgumentException("not found url: " + urlString);
        }
        try (InputStream is = url.openStream();
             BufferedReader r = new BufferedReader(new InputStreamReader(is))) {
            String s = null;
            while ((s = r.readLine()) != null) {
                s = s.trim();
                if (s.length() > 0 && s.charAt(0) != '#') {
                    p.add(s);
                }
            }
        } catch (IOException ex) {
            throw new IllegalArgumentException(ex);
        }
    }


    public String[] getStringArray() {
        return p.toArray(new String[0]);
    }

    public List<String> getStringList() {
        // Returns the internal list itself, so changes made by a caller are seen by later calls on
        // this helper.
        return p;
    }
}
