/*
 * Pairs an input resource with a MIME type string and forwards stream access to the wrapped
 * resource; equality and hashing use both fields.
 */
package net.obnevex.protos.core.service.api.io;

import java.io.InputStream;
import java.util.Objects;

import lombok.Getter;

public class AppInputResourceAndType {

    /**
     * MIME type strings offered to callers; the constructor accepts any string and does not check
     * it against these.
     */
    public static final String PROPS = "text/x-java-properties";
    public static final String JSON = "application/json";
    public static final String CSV = "text/csv";
    @Getter
    private final AppInputResource resource;
    @Getter
    private final String mimetype;

    public AppInputResourceAndType(AppInputResource resource, String mimetype) {
        this.resource = resource;
        this.mimetype = mimetype;
    }

    /**
     * Delegates to the wrapped resource, so a null resource fails here with a NullPointerException
     * rather than at construction.
     */
    public InputStream getInputStream() {
        return getResource().getInputStream();
    }

    @Override
    public String toString() {
        return "AppInputResourceAndType{" +
                "mimetype='" + mimetype + '\'' +
                ", resource=" + resource +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppInputResourceAndType that = (AppInputResourceAndType) o;
        // Relies on the resource's own equals; if a resource type does not override it, two
        // wrappers match only when they hold the same resource instance.
        return Objects.equals(resource, that.resource) && Objects.equals(mimetype, that.mimetype);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resource, mimetype);
    }
}
