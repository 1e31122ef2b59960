// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

/**
 * Writes values as compact JSON through Jackson. Elements are written as their JSON shape: an
 * object's pairs become members (other children are keyed by position), uplets become arrays and
 * names become strings.
 */
public final class NElementWriter {
    private static final ObjectMapper MAPPER = new ObjectMapper().registerModule(new JavaTimeModule());

    private NElementWriter() {
    }

    public static NElementWriter ofJson() {
        return new NElementWriter();
    }

    public String formatPlain(Object value) {
        try {
            return MAPPER.writeValueAsString(value instanceof NElement ? toJava((NElement) value) : value);
        } catch (JsonProcessingException ex) {
            throw new IllegalArgumentException("unable to write json", ex);
        }
    }

    private static Object toJava(NElement e) {
        switch (e.type()) {
            case NULL:
            case BOOLEAN:
                return ((NPrimitiveElement) e).value();
            case NUMBER:
                return ((NNumberElement) e).value();
            case STRING:
            case NAME:
                return ((NStringElement) e).stringValue();
            case PAIR: {
                NPairElement p = (NPairElement) e;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put(keyOf(p.key()), toJava(p.value()));
                return m;
            }
            case OBJECT: {
                Map<String, Object> m = new LinkedHashMap<>();
                List<NElement> children = ((NObjectElement) e).children();
                for (int i = 0; i < children.size(); i++) {
                    NElement c = children.get(i);
                    if (c instanceof NPairElement) {
                        m.put(keyOf(((NPairElement) c).key()), toJava(((NPairElement) c).value()));
                    } else {
                        m.put(String.valueOf(i), toJava(c));
                    }
                }
                return m;
            }
            default: {
                List<NElement> children = e instanceof NArrayElement ? ((NArrayElement) e).children() : ((NUpletElement) e).params();
                List<Object> list = new ArrayList<>();
                for (NElement c : children) {
                    list.add(toJava(c));
                }
                return list;
            }
        }
    }

    private static String keyOf(NElement key) {
        return key.isAnyString() ? ((NStringElement) key).stringValue() : key.toString();
    }
}
