/*
 * Stores an array of reaction summaries as one text column for JPA and rebuilds it on load. Each
 * summary becomes id, value and count, joined by one separator character, and summaries are joined
 * by another. Loading splits on the outer separator and parses each piece with deserializeOne.
 * Null or empty arrays become a null column, and null or blank text becomes an empty array.
 */
package net.obnevex.protos.messages.dal.jpa.converter;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.util.regex.Pattern;

import net.obnevex.protos.modules.messages.infra.model.MxMessageReactionSummary;

@Converter
public class JpaMxMessageReactionSummaryArrayConverter implements jakarta.persistence.AttributeConverter<MxMessageReactionSummary[], String> {

    @Override
    public String convertToDatabaseColumn(MxMessageReactionSummary[] attribute) {
        if (attribute == null || attribute.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < attribute.length; i++) {
            if (i > 0) {
                sb.append("\u232c");
            }
            sb.append(serializeOne(attribute[i]));
        }
        return sb.toString();
    }

    @Override
    public MxMessageReactionSummary[] convertToEntityAttribute(String dbData) {
        if (dbData == null || dbData.isBlank()) {
            return new MxMessageReactionSummary[0];
        }
        // A limit of -1 stops trailing items from being dropped, so one element is built per
        // stored summary.
        String[] items = dbData.split(Pattern.quote("\u232c"), -1);
        MxMessageReactionSummary[] result = new MxMessageReactionSummary[items.length];
        for (int i = 0; i < items.length; i++) {
            result[i] = deserializeOne(items[i]);
        }
        return result;
    }

    public String serializeOne(MxMessageReactionSummary reaction) {
        StringBuilder builder = new StringBuilder();

        builder.append(reaction.getId());
        builder.append("⸙");

        builder.append(reaction.getValue());
        builder.append("⸙");

        builder.append(reaction.getCount());

        return builder.toString();
    }

    public MxMessageReactionSummary deserializeOne(String text) {
        String[] parts = text.split(Pattern.quote("⸙"), -1);
        MxMessageReactionSummary reaction = new MxMessageReactionSummary();

        if (parts.length > 0) {
            reaction.setId(parts[0]);
        }
        if (parts.length > 1) {
            reaction.setValue(parts[1]);
        }
        // The count is parsed as a long only when it is present and not blank; otherwise setCount
        // is never called and the object keeps its own default.
        if (parts.length > 2) {
            if (!parts[2].isBlank()) {
                reaction.setCount(Long.parseLong(parts[2]));
            }

        }

        return reaction;
    }

}
