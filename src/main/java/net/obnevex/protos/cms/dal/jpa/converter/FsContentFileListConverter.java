/*
 * Stores a list of FsContentFile values as one JSON text column and reads it back, using one
 * shared Jackson ObjectMapper and a prebuilt list type. Writing turns a null or empty list into a
 * null column, and reading turns null or blank text into a new empty list, so an empty list
 * round-trips as an empty list rather than null.
 */
package net.obnevex.protos.cms.dal.jpa.converter;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.protos.extensions.share.infra.FsContentFile;

@Converter
public class FsContentFileListConverter implements AttributeConverter<List<FsContentFile>, String> {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Built once so that readValue returns a typed List of FsContentFile instead of a list of
     * generic maps.
     */
    private static final CollectionType LIST_TYPE =
            MAPPER.getTypeFactory().constructCollectionType(List.class, FsContentFile.class);

    @Override
    public String convertToDatabaseColumn(List<FsContentFile> attribute) {
        if (attribute == null || attribute.isEmpty()) {
            return null;
        }
        try {
            return MAPPER.writeValueAsString(attribute);
        } catch (Exception e) {
            throw new IllegalArgumentException("Error serializing history list to JSON", e);
        }
    }

    @Override
    public List<FsContentFile> convertToEntityAttribute(String dbData) {
        if (dbData == null || dbData.isBlank()) {
            return new ArrayList<>();
        }
        try {
            return MAPPER.readValue(dbData, LIST_TYPE);
        } catch (Exception e) {
            throw new IllegalArgumentException("Error deserializing history list from JSON", e);
        }
    }
}
