package net.obnevex.protos.core.service.impl.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;

/**
 * Static readers for classpath data files: `ofDefaultProperties` loads
 * `default/<Class>.properties` into an `AppProperties` wrapper with typed optional lookups, and
 * `ofCsv` reads any resource path into comma-split rows. Both locate their file through
 * `toValidUrl`, which throws when the resource is absent.
 */
public class DefaultDataHelper {

    public static class AppProperties {
        Properties p;

        public AppProperties(Properties p) {
            this.p = p;
        }

        /**
         * A non-numeric value makes `Integer.parseInt` throw NumberFormatException when the value
         * is present.
         */
        public NOptional<Integer> getInt(String value) {
            return getString(value).map(x -> Integer.parseInt(x));
        }

        public NOptional<String[]> getStringArray(String value) {
            // Splits on commas only, unlike `DataPropertiesHelper`, which also splits on ';' and
            // newline.
            return getString(value).map(x -> NStringUtils.split(x, ",").toArray(new String[0]));
        }

        public NOptional<String> getString(String value) {
            // The optional is named with the key, so an absent value can be reported by key.
            return NOptional.ofNamed(p.getProperty(value), value);
        }
    }

    public static AppProperties ofDefaultProperties(Class clazz) {
        Properties p = new Properties();
        // Only the `default` folder is read here; there is no demo variant.
        try (InputStream is = toValidUrl("default/" + clazz.getSimpleName() + ".properties").openStream()) {
            p.load(is);
        } catch (IOException ex) {
            throw new IllegalArgumentException(ex);
        }
        return new AppProperties(p);
    }

    /**
     * The path is used as given, e.g. `ofCsv("demo/User.csv")`; trimmed lines that are blank or
     * start with '#' are skipped, and each remaining line becomes one comma-split row.
     */
    public static List<String[]> ofCsv(String resource) {
        URL url = toValidUrl(resource);
        List<String> p = new ArrayList<>();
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
        return p.stream()
                .map(x -> NStringUtils.split(x,",", true,false)
                        .toArray(new String[0]))
                .collect(Collectors.toList());
    }

    private static URL toValidUrl(String resource) {
        // Resolves through the thread's context class loader, so the result depends on the loader
        // in place when it is called.
        URL url = Thread.currentThread().getContextClassLoader().getResource(resource);
        if (url == null) {
            throw new IllegalArgumentException("not found url: " + resource);
        }
        return url;
    }

}
