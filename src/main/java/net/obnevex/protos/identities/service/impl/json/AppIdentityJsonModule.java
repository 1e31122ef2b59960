/*
 * Registers Jackson 2 rules for identity-related types. AppIdentityExt and AppEntityQuery values
 * are chosen by their "type" field, AppIdentityType is written and read as its name text, and
 * AppJsonItem is mapped to and from plain JSON recursively. After injection, the AppIdentityExt
 * classes that the scanner finds under net.obnevex are initialized so that their types can be
 * looked up by name. A bean method then exposes the same rules to a Jackson 3 mapper by passing
 * each value as JSON text through a Jackson 2 mapper that holds this module.
 */
package net.obnevex.protos.identities.service.impl.json;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;

import jakarta.annotation.PostConstruct;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonItem;
import net.obnevex.protos.core.infra.model.json.AppJsonService;
import net.obnevex.protos.core.infra.util.AppInfra;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.identities.infra.model.AppIdentityExt;
import net.obnevex.protos.identities.infra.model.AppIdentityType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AssignableTypeFilter;
import org.springframework.stereotype.Component;

@Component
public class AppIdentityJsonModule extends SimpleModule {

    /**
     * This field is read only when an AppJsonItem is deserialized, which happens after Spring has
     * injected it; the constructor only creates the handlers and never touches it.
     */
    @Autowired
    AppJsonService jsonService;

    public AppIdentityJsonModule() {
        addDeserializer(AppIdentityExt.class, new JsonDeserializer<AppIdentityExt>() {
            @Override
            public AppIdentityExt deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JacksonException {
                // The whole value becomes a tree so that the "type" field can be read and the node
                // handed on; a missing "type", or a text that of() does not recognise, gives null
                // rather than an error.
                JsonNode n = jsonParser.readValueAsTree();
                JsonNode type = n.get("type");
                if (type == null) {
                    return null;
                }
                String text = type.asText();
                AppIdentityType t = AppIdentityType.of(text);
                if (t == null) {
                    return null;
                }
                // t.load receives the full node, type field included, and builds the concrete
                // instance.
                return t.load(n);
            }
        });
        addDeserializer(AppEntityQuery.class, new JsonDeserializer<AppEntityQuery>() {
            @Override
            public AppEntityQuery deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JacksonException {
                JsonNode n = jsonParser.readValueAsTree();
                JsonNode type = n.get("type");
                if (type == null) {
                    return null;
                }
                // The service is fetched from AppInfra at call time, and this local shadows the
                // injected field.
                AppJsonService jsonService = AppInfra.getBean(AppJsonService.class);
                // The node is converted with toJson and passed to toObject together with the
                // "type" text; the result is cast, so a type text naming a non-query class fails
                // here with ClassCastException.
                return (AppEntityQuery) jsonService.toObject(jsonService.toJson(n), type.asText());
            }
        });
        addSerializer(AppIdentityType.class, new JsonSerializer<AppIdentityType>() {
            @Override
            public void serialize(AppIdentityType value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
                gen.writeString(value.name());
            }
        });
        addDeserializer(AppIdentityType.class, new JsonDeserializer<AppIdentityType>() {
            @Override
            public AppIdentityType deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JacksonException {
                JsonNode n = jsonParser.readValueAsTree();
                // Only a JSON string is accepted; a number, object or null node yields null.
                if (n.isTextual()) {
                    return AppIdentityType.of(n.asText());
                }
                return null;
            }
        });
        addSerializer(AppJsonItem.class, new JsonSerializer<AppJsonItem>() {
            @Override
            public void serialize(AppJsonItem value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
                // Arrays and objects call serialize again for each child, so the nesting depth of
                // the output matches the item; object fields come out in keySet order.
                switch (value.getType()) {
                    case NULL: {
                        gen.writeNull();
                        break;
                    }
                    case STRING: {
                        gen.writeString(value.asString());
                        break;
                    }
                    case NUMBER: {
                        Number number = value.asNumber();
                        // Double and Float keep a fraction; BigDecimal and BigInteger are written
                        // exactly. Any other Number goes through longValue().
                        if ((number instanceof Double) || (number instanceof Float)) {
                            gen.writeNumber(number.doubleValue());
                        } else if (number instanceof BigDecimal) {
                            gen.writeNumber((BigDecimal) number);
                        } else if (number instanceof BigInteger) {
                            gen.writeNumber((BigInteger) number);
                        } else {
                            // For example, an Integer 7 falls through to this branch and is
                            // written as the long 7.
                            gen.writeNumber(number.longValue());
                        }
                        break;
                    }
                    case BOOLEAN: {
                        gen.writeBoolean(value.asBoolean());
                        break;
                    }
                    case ARRAY: {
                        gen.writeStartArray();
                        for (AppJsonItem i : value.getArrayItems()) {
                            serialize(i, gen, serializers);
                        }
                        gen.writeEndArray();
                        break;
                    }
                    case OBJECT: {
                        gen.writeStartObject();
                        for (String s : value.keySet()) {
                            gen.writeFieldName(s);
                            serialize(value.get(s), gen, serializers);
                        }
                        gen.writeEndObject();
                        break;
                    }
                }
            }
        });
        addDeserializer(AppJsonItem.class, new JsonDeserializer<AppJsonItem>() {
            @Override
            public AppJsonItem deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JacksonException {
                JsonNode n = jsonParser.readValueAsTree();
                // Converts the tree with the injected AppJsonService.
                return jsonService.toJson(n);
            }
        });
        addDeserializer(AppIdentityType.class, new JsonDeserializer<AppIdentityType>() {
            @Override
            public AppIdentityType deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JacksonException {
                JsonNode n = jsonParser.readValueAsTree();
                if (n.isTextual()) {
                    return AppIdentityType.of(n.asText());
                }
                return null;
            }
        });
    }

    /**
     * An identity type registers when its class initializes (EduStudentInfo.STUDENT...): the ones on
     * the class path are initialized here, so that a request can name them before other code does.
     */
    @PostConstruct
    void registerIdentityTypes() throws ClassNotFoundException {
        // With default filters off, only the assignable-type filter applies, so classes need no
        // component annotation; the provider still keeps only concrete, independent classes.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AssignableTypeFilter(AppIdentityExt.class));
        for (BeanDefinition bd : scanner.findCandidateComponents("net.obnevex")) {
            // Single-argument Class.forName initializes the class and runs its static
            // initializers; a class that cannot be loaded throws and fails this bean's startup.
            Class.forName(bd.getBeanClassName());
        }
    }

    /**
     * The same rules for the web layer's Jackson 3 mapper, which takes JacksonModule beans: each
     * type above is read and written through a Jackson 2 mapper that holds this module.
     */
    @Bean
    public tools.jackson.databind.JacksonModule appIdentityJackson3Module() {
        // j2 is a fresh mapper from JsonUtils with this module registered, so the Jackson 2 rules
        // above do the actual reading and writing.
        com.fasterxml.jackson.databind.ObjectMapper j2 = JsonUtils.newObjectMapper0().registerModule(this);
        tools.jackson.databind.module.SimpleModule m = new tools.jackson.databind.module.SimpleModule(getModuleName());
        for (Class c : new Class[]{AppIdentityExt.class, AppEntityQuery.class, AppIdentityType.class, AppJsonItem.class}) {
            m.addDeserializer(c, new tools.jackson.databind.ValueDeserializer<Object>() {
                @Override
                public Object deserialize(tools.jackson.core.JsonParser p, tools.jackson.databind.DeserializationContext ctxt) {
                    try {
                        // The Jackson 3 tree is printed back to JSON text and parsed again by j2
                        // as class c, so an AppIdentityExt input still goes through the "type"
                        // lookup above; a Jackson 2 IOException is rethrown unchecked as
                        // IllegalArgumentException.
                        return j2.readValue(ctxt.readTree(p).toString(), c);
                    } catch (IOException ex) {
                        throw new IllegalArgumentException(ex);
                    }
                }
            });
        }
        // Only these two types get writers, matching the Jackson 2 serializers above;
        // AppIdentityExt and AppEntityQuery values are written by the Jackson 3 mapper's own
        // handling.
        for (Class c : new Class[]{AppIdentityType.class, AppJsonItem.class}) {
            m.addSerializer(c, new tools.jackson.databind.ValueSerializer<Object>() {
                @Override
                public void serialize(Object value, tools.jackson.core.JsonGenerator gen, tools.jackson.databind.SerializationContext ctxt) {
                    try {
                        // writeRawValue copies j2's output without parsing it, so an
                        // AppIdentityType lands as a quoted name string and an AppJsonItem as its
                        // JSON.
                        gen.writeRawValue(j2.writeValueAsString(value));
                    } catch (IOException ex) {
                        throw new IllegalArgumentException(ex);
                    }
                }
            });
        }
        return m;
    }
}
