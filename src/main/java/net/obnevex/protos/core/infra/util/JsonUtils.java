/*
 * Jackson helpers that convert objects to and from JSON text and to Base64 of that text. They also
 * make deep copies by writing an object into a token buffer and reading it back. Most helpers
 * share one lazily created mapper that has every module Jackson can discover on the classpath
 * registered.
 */
package net.obnevex.protos.core.infra.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.util.TokenBuffer;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.IOException;
import java.util.Base64;

public class JsonUtils {

    /**
     * Created on first use by newObjectMapper and reused afterwards; deepCopy changes a setting on
     * it.
     */
    private static ObjectMapper sharedObjectMapper;

    /**
     * Parse errors are rethrown as a RuntimeException wrapping the Jackson exception.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return newObjectMapper().readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The bytes of the toJson text are in the platform default charset, since getBytes() is called
     * without one.
     */
    public static String toJson64(Object value) {
        return Base64.getEncoder().encodeToString(
                toJson(value).getBytes()
        );
    }

    /**
     * Converts through a JsonNode tree and prints it with toString, which gives compact JSON.
     */
    public static String toJson(Object value) {
        return newObjectMapper().valueToTree(value).toString();
    }


    /**
     * Builds a new mapper on every call with only the Java time module registered, unlike the
     * shared mapper.
     */
    public static ObjectMapper newObjectMapper0() {
        ObjectMapper mapper = new ObjectMapper();

        mapper.registerModule(new JavaTimeModule());
        return mapper;
    }

    public static ObjectMapper newObjectMapper() {
        if(sharedObjectMapper==null){
            sharedObjectMapper = new ObjectMapper().findAndRegisterModules();
        }
        return sharedObjectMapper;
    }

    /**
     * Turns off FAIL_ON_UNKNOWN_PROPERTIES on the shared mapper itself, so the setting stays in
     * effect for every later user of that mapper, fromJson included.
     */
    public static <T> T deepCopy(T object) {
        ObjectMapper mapper = newObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return deepCopy(object, mapper);
    }

    /**
     * Reads back as the runtime class of the object, so a subclass instance is copied as that
     * subclass; write and read failures become RuntimeException.
     */
    public static <T> T deepCopy(T object, ObjectMapper mapper) {
        final TokenBuffer tb = new TokenBuffer(mapper, false);
        try {
            mapper.writeValue(tb, object);
            //noinspection unchecked
            return (T) mapper.readValue(tb.asParser(), object.getClass());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


}
