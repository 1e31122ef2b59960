package net.obnevex.protos.core.service.impl.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.DatasetSwitch;

/**
 * Reads `META-INF/protos/datasets/<dataset>/<switch>/<entity>.csv` from the classpath once, at
 * construction, and splits its lines into comma-separated rows on demand.
 */
public class DataCsvHelper {
    /**
     * Trimmed lines without blanks or '#' comments, in file order.
     */
    List<String> p = new ArrayList<>();

    public static DataCsvHelper ofDefault(String entityName, String dataset) {
        return new DataCsvHelper(entityName, dataset, DatasetSwitch.DEFAULT);
    }

    public static DataCsvHelper ofDemo(String entityName, String dataset) {
        return new DataCsvHelper(entityName, dataset, DatasetSwitch.DEMO);
    }

    /**
     * Unlike the two-argument factories, this one takes the dataset switch from the caller.
     */
    public static DataCsvHelper ofDemo(String entityName, String dataset, DatasetSwitch type) {
        return new DataCsvHelper(entityName, dataset, type);
    }


    public DataCsvHelper(String entityName, String dataset, DatasetSwitch defaultOrDemo) {
        // The switch name is lowercased, so DEMO reads from the `demo` folder.
        String urlString = "META-INF/protos/datasets/" + dataset + "/" + defaultOrDemo.name().toLowerCase() + "/" + entityName + ".csv";
        URL url = Thread.currentThread().getContextClassLoader().getResource(urlString);
        // A missing file fails at construction rather than giving an empty helper.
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


    /**
     * Splits again on every call and returns a new list of arrays each time.
     */
    public List<String[]> getRows() {
        return p.stream().map(x ->
                        NStringUtils.split(x, ",", true, false)
                                .toArray(new String[0]))
                .collect(Collectors.toList());
    }
}
