/*
 * Reads an AppIdentityExt from JSON by looking up its "type" text in AppIdentityType, then lets
 * the mapper passed to the constructor bind the whole object to that type's DTO class.
 */
package net.obnevex.protos.identities.service.impl.json;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.identities.infra.model.AppIdentityExt;
import net.obnevex.protos.identities.infra.model.AppIdentityType;

public class AppIdentityExtDeserializer extends StdDeserializer<AppIdentityExt> {
    private ObjectMapper mapper;

    public AppIdentityExtDeserializer(ObjectMapper mapper) {
        super(AppIdentityExt.class);
        this.mapper = mapper;
    }

    @Override
    public AppIdentityExt deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JacksonException {
        // The value is read as a tree first so that "type" can be inspected; the same node, type
        // field included, is then bound to the chosen class.
        JsonNode node = jp.getCodec().readTree(jp);
        JsonNode info = node.get("type");
        if (info != null) {
            String typeString = info.asText();
            if (!NBlankable.isBlank(typeString)) {
                AppIdentityType t = AppIdentityType.of(typeString);
                if (t != null) {
                    return (AppIdentityExt) mapper.treeToValue(node, t.getDtoClass());
                }
            }
        }
        // Null is returned when "type" is missing, blank, or a text for which of() returns null.
        return null;
    }

}
