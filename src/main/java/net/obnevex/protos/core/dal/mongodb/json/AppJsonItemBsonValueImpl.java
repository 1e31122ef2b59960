/*
 * Wraps a driver BsonValue as an AppJsonItem and fixes its JsonType once in the constructor from
 * the BSON type. Documents support key lookup and key sets, arrays support index lookup, and both
 * report a size, with each child wrapped again through of. A null node becomes the shared NULL
 * item, whose type is NULL.
 */
package net.obnevex.protos.core.dal.mongodb.json;

import java.util.Collections;
import java.util.Set;

import net.obnevex.protos.core.infra.json.AbstractAppJsonItem;
import net.obnevex.protos.core.infra.model.json.AppJsonItem;
import net.obnevex.protos.core.infra.model.json.JsonType;

import org.bson.BsonValue;

public class AppJsonItemBsonValueImpl extends AbstractAppJsonItem {
    public static final AppJsonItemBsonValueImpl NULL = new AppJsonItemBsonValueImpl(null);
    private final BsonValue node;
    private final JsonType type;

    public static AppJsonItem of(BsonValue node) {
        return node == null ? NULL : new AppJsonItemBsonValueImpl(node);
    }

    public AppJsonItemBsonValueImpl(BsonValue node) {
        this.node = node;
        if(node==null){
            type = JsonType.NULL;
        }else{
            // Numeric BSON types collapse to NUMBER, and ids, dates, timestamps and regexes are
            // exposed as STRING. For example, INT64 becomes NUMBER and OBJECT_ID becomes STRING,
            // while any type not listed, such as binary, becomes UNKNOWN.
            switch (node.getBsonType()){
                case NULL:{
                    type = JsonType.NULL;
                    break;
                }
                case BOOLEAN:{
                    type = JsonType.BOOLEAN;
                    break;
                }
                case DOCUMENT:{
                    type = JsonType.OBJECT;
                    break;
                }

                case DECIMAL128:
                case DOUBLE:
                case INT32:
                case INT64: {
                    type = JsonType.NUMBER;
                    break;
                }

                case REGULAR_EXPRESSION:
                case OBJECT_ID:
                case STRING:
                case TIMESTAMP:
                case DATE_TIME:{
                    type = JsonType.STRING;
                    break;
                }
                case ARRAY:{
                    type = JsonType.ARRAY;
                    break;
                }
                default:{
                    type = JsonType.UNKNOWN;
                    break;
                }
            }
        }
    }

    @Override
    public JsonType getType() {
        return type;
    }

    @Override
    public String asString() {
        // Follows the STRING mapping above. An ObjectId gives its hex form, a date-time or
        // timestamp gives its raw long value as decimal text, and a regex gives only its pattern
        // without options. Any other non-string node makes asString() throw
        // BsonInvalidOperationException.
        if (node.isObjectId()) {
            return node.asObjectId().getValue().toHexString();
        }
        if (node.isDateTime()) {
            return String.valueOf(node.asDateTime().getValue());
        }
        if (node.isTimestamp()) {
            return String.valueOf(node.asTimestamp().getValue());
        }
        if (node.isRegularExpression()) {
            return node.asRegularExpression().getPattern();
        }
        return node.asString().toString();
    }

    @Override
    public int asInt() {
        // asNumber() accepts INT32, INT64, DOUBLE and DECIMAL128 and throws for other types;
        // intValue narrows wider values, so a large INT64 is truncated.
        return node.asNumber().intValue();
    }

    @Override
    public long asLong() {
        return node.asNumber().longValue();
    }

    @Override
    public double asDouble() {
        return node.asNumber().doubleValue();
    }

    @Override
    public Number asNumber() {
        return 0;
    }

    @Override
    public boolean asBoolean() {
        return false;
    }

    @Override
    public Set<String> keySet() {
        // Checks for a null node first, so the NULL item and every non-document give an empty set.
        if(node != null && node.isDocument()){
            return node.asDocument().keySet();
        }
        return Collections.emptySet();
    }

    @Override
    public AppJsonItem get(String key) {
        // Only documents support key lookup; a missing key gives null from the document, which of
        // maps to NULL.
        switch (getType()){
            case OBJECT:{
                return of(node.asDocument().get(key));
            }
        }
        return NULL;
    }

    @Override
    public AppJsonItem get(int index) {
        switch (getType()){
            case ARRAY:{
                // An index outside the array's range throws IndexOutOfBoundsException from the
                // underlying list.
                return of(node.asArray().get(index));
            }
        }
        return NULL;
    }

    @Override
    public int size() {
        // Scalars, UNKNOWN and NULL items report 0.
        switch (getType()){
            case OBJECT:{
                return node.asDocument().size();
            }
            case ARRAY:{
                return node.asArray().size();
            }
        }
        return 0;
    }
}
