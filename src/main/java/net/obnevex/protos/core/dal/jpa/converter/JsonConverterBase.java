/*
 * Serves as a JPA attribute converter that stores a value of type T as JSON text and reads it back
 * through JsonUtils, keeping the Class object because the generic type is erased at runtime. Nulls
 * and blank columns map to null. Any conversion failure is logged as a warning and also turns into
 * null instead of an exception.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import jakarta.persistence.AttributeConverter;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.util.JsonUtils;

@Slf4j
public class JsonConverterBase<T> implements AttributeConverter<T, String> {
    private final Class<T> typeClass;

    public JsonConverterBase(Class<T> typeClass) {
        this.typeClass = typeClass;
    }

    @Override
    public String convertToDatabaseColumn(T info) {
        if (info == null) {
            return null;
        }
        try {
            return JsonUtils.toJson(info);
        } catch (Exception e) {
            log.warn("unable to jsonify as " + typeClass + ": " + info);
            return null;
        }
    }

    @Override
    public T convertToEntityAttribute(String dbValue) {
        if (NBlankable.isBlank(dbValue)) {
            return null;
        }
        try {
            return JsonUtils.fromJson(dbValue, typeClass);
        } catch (Exception e) {
            log.warn("unable to parse as " + typeClass + ": " + dbValue);
            return null;
        }
    }
}
