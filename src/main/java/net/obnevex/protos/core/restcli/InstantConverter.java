/*
 * A Gson adapter that writes an Instant as an ISO-8601 string and reads it back from one.
 */
package net.obnevex.protos.core.restcli;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.Instant;
import java.time.format.DateTimeParseException;

/**
 * Gson adapter for Instant, written and read as an ISO-8601 string such as "2024-01-31T10:15:30Z",
 * the form the server's JSON mapper uses.
 */
public class InstantConverter implements JsonSerializer<Instant>, JsonDeserializer<Instant> {

    @Override
    public JsonElement serialize(Instant src, Type typeOfSrc, JsonSerializationContext context) {
        // Instant.toString prints UTC with a trailing Z and shows fractional seconds only when
        // they are not zero.
        return new JsonPrimitive(src.toString());
    }

    @Override
    public Instant deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            return Instant.parse(json.getAsString());
        } catch (DateTimeParseException ex) {
            // Wrapping the parse failure makes Gson report it as a JSON error that keeps the
            // original cause.
            throw new JsonParseException(ex);
        }
    }
}
