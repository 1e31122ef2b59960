package net.obnevex.protos.core.service.impl.importer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Properties;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;

/**
 * Loads `<type>/<entity>.properties` from the classpath at construction and exposes typed lookups
 * that return optionals rather than nulls.
 */
public class DataPropertiesHelper {
    Properties p = new Properties();

    public static DataPropertiesHelper ofDefault(Class type) {
        return ofDefault(type.getSimpleName());
    }

    public static DataPropertiesHelper ofDemo(Class type) {
        return ofDemo(type.getSimpleName());
    }

    public static DataPropertiesHelper ofDefault(String entityName) {
        return new DataPropertiesHelper(entityName, "default");
    }

    public static DataPropertiesHelper ofDemo(String entityName) {
        return new DataPropertiesHelper(entityName, "demo");
    }

    public DataPropertiesHelper(String entityName, String type) {
        // E.g. `ofDemo(User.class)` reads `demo/User.properties`.
        String urlString = type + "/" + entityName + ".properties";
        URL url = Thread.currentThread().getContextClassLoader().getResource(urlString);
        if (url == null) {
            throw new IllegalArgumentException("not found url: " + urlString);
        }
        try (InputStream is = url.openStream()) {
            // `Properties.load` from a stream reads the bytes as ISO-8859-1, so other characters
            // need escapes.
            p.load(is);
        } catch (IOException ex) {
            throw new IllegalArgumentException(ex);
        }
    }


    public NOptional<String[]> getStringArray(String s) {
        // Splits on ';', ',' or newline, trims each piece and drops empty ones, so " a; b,,c "
        // gives [a, b, c].
        return getString(s)
                .map(x -> Arrays.stream(x.trim().split("[;,\n]")).map(String::trim).filter(y -> y.length() != 0)
                        .toArray(String[]::new));
    }

    public NOptional<Integer> getInt(String s) {
        // A value that is not a whole number makes `Integer.parseInt` throw NumberFormatException.
        return getString(s).map(Integer::parseInt);
    }

    public NOptional<String> getString(String s) {
        // A missing key yields an optional carrying a "missing : <key>" message.
        return NOptional.of(p.getProperty(s), () -> NMsg.ofC("missing : %s", s));
    }
}
