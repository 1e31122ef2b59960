// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

/**
 * Turns objects into their simple form (maps, lists, strings, numbers and booleans) through
 * Jackson: beans by their properties, dates as ISO text.
 */
public final class NElements {
    private static final ObjectMapper MAPPER = new ObjectMapper().registerModule(new JavaTimeModule())
            .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

    private NElements() {
    }

    public static NElements of() {
        return new NElements();
    }

    public Object toSimple(Object value) {
        return value == null ? null : MAPPER.convertValue(value, Object.class);
    }
}
