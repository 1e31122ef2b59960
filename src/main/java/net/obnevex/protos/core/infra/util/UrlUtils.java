/*
 * Resolves a resource location to URLs. A classpath: prefix lists every matching resource from the
 * default class loader, or from the system loader when there is none. Any other location is parsed
 * as a URL and, if that fails, as a file path.
 */
package net.obnevex.protos.core.infra.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import net.obnevex.nuts.util.UncheckedException;

import org.springframework.util.Assert;
import org.springframework.util.ClassUtils;

public class UrlUtils {

    /**
     * Classpath lookups may return several URLs, one for each loader entry that holds the path,
     * and an empty result is an error; every other location yields a single-element list.
     */
    public static List<URL> getURL(String resourceLocation) {
        Assert.notNull(resourceLocation, "Resource location must not be null");
        if (resourceLocation.startsWith("classpath:")) {
            String path = resourceLocation.substring("classpath:".length());
            ClassLoader cl = ClassUtils.getDefaultClassLoader();
            Enumeration<URL> urlEnumeration = null;
            try {
                urlEnumeration = cl != null ? cl.getResources(path) : ClassLoader.getSystemResources(path);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Checked before returning, so callers never receive an empty list.
            ArrayList<URL> list = Collections.list(urlEnumeration);
            if (list.isEmpty()) {
                String description = "class path resource [" + path + "]";
                throw new UncheckedException(new FileNotFoundException(description + " cannot be resolved to URL because it does not exist"));
            }
            return list;
        }
        try {
            // Try to parse the location as a URL...
            return List.of(new URL(resourceLocation));
        } catch (MalformedURLException ex) {
            // No URL -> resolve as file path, if appropriate...
            try {
                // The file need not exist; only the path syntax matters here.
                return List.of(new File(resourceLocation).toURI().toURL());
            } catch (MalformedURLException ex2) {
                throw new UncheckedException(new FileNotFoundException(
                        "Resource location [" + resourceLocation + "] is neither a URL not a well-formed file path"));
            }
        }
    }
}
