/*
 * Turns an array of message reactions into one text column and back for JPA. Each reaction is
 * written as id, value and ISO instant, joined by one separator character, and reactions are
 * joined by a second separator. Reading splits on the outer separator first, then hands each piece
 * to deserializeOne. Null or empty arrays are stored as null, and null or blank text is read back
 * as an empty array.
 */
package net.obnevex.protos.messages.dal.jpa.converter;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.time.Instant;
import java.util.regex.Pattern;

import net.obnevex.protos.messages.dal.jpa.entity.JpaMxMessageReaction;

@Converter
public class JpaMxMessageReactionArrayConverter implements jakarta.persistence.AttributeConverter<JpaMxMessageReaction[], String> {

    @Override
    public String convertToDatabaseColumn(JpaMxMessageReaction[] attribute) {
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
    public JpaMxMessageReaction[] convertToEntityAttribute(String dbData) {
        if (dbData == null || dbData.isBlank()) {
            return new JpaMxMessageReaction[0];
        }
        // The -1 limit keeps trailing empty pieces, so the result length matches the number of
        // stored reactions.
        String[] items = dbData.split(Pattern.quote("\u232c"), -1);
        JpaMxMessageReaction[] result = new JpaMxMessageReaction[items.length];
        for (int i = 0; i < items.length; i++) {
            result[i] = deserializeOne(items[i]);
        }
        return result;
    }

    public String serializeOne(JpaMxMessageReaction reaction) {
        StringBuilder builder = new StringBuilder();

        builder.append(reaction.getId());
        builder.append("⸙");

        builder.append(reaction.getValue());
        builder.append("⸙");

        builder.append(reaction.getDate() == null ? "" : reaction.getDate().toString());

        return builder.toString();
    }

    public JpaMxMessageReaction deserializeOne(String text) {
        String[] parts = text.split(Pattern.quote("⸙"), -1);
        JpaMxMessageReaction reaction = new JpaMxMessageReaction();

        if (parts.length > 0) {
            reaction.setId(parts[0]);
        }
        if (parts.length > 1) {
            reaction.setValue(parts[1]);
        }
        if (parts.length > 2) {
            // A blank third field means no date was stored, so the date stays null; this matches
            // serializeOne writing an empty string for a null date.
            if (!parts[2].isBlank()) {
                reaction.setDate(Instant.parse(parts[2]));
            }

        }

        return reaction;
    }

}
