package net.obnevex.protos.modules.nuts.enterprise.dal.jpa.converter;

import jakarta.persistence.Converter;

import java.util.Map;

import net.obnevex.protos.core.dal.jpa.converter.JsonConverterBase;

/**
 * Stores a raw descriptor map as JSON text.
 */
@Converter
public class RawMapConverter extends JsonConverterBase<Map> {
    public RawMapConverter() {
        super(Map.class);
    }
}
