package net.obnevex.protos.core.dal.jpa.converter;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import jakarta.persistence.AttributeConverter;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.util.JsonUtils;

/**
 * Stores a list as one JSON text column, its entries read back as the given element type. As in
 * JsonConverterBase, failures are logged and turned into null, and a blank column reads as null.
 */
@Slf4j
public class JsonListAttributeConverter<T> implements AttributeConverter<List<T>, String> {
    private final Class<T> elementType;

    public JsonListAttributeConverter(Class<T> elementType) {
        this.elementType = elementType;
    }

    @Override
    public String convertToDatabaseColumn(List<T> list) {
        if (list == null) {
            return null;
        }
        try {
            return JsonUtils.toJson(list);
        } catch (Exception e) {
            log.warn("unable to jsonify as list of " + elementType + ": " + list);
            return null;
        }
    }

    @Override
    public List<T> convertToEntityAttribute(String dbValue) {
        if (NBlankable.isBlank(dbValue)) {
            return null;
        }
        try {
            ObjectMapper mapper = JsonUtils.newObjectMapper();
            return mapper.readValue(dbValue, mapper.getTypeFactory().constructCollectionType(List.class, elementType));
        } catch (Exception e) {
            log.warn("unable to parse as list of " + elementType + ": " + dbValue);
            return null;
        }
    }
}
