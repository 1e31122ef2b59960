/*
 * Converts Jackson tree nodes into Value objects. Object and array nodes keep their structure as
 * JsonObjectValue and JsonArrayValue, JSON null and missing nodes become a string value holding
 * null, and other nodes become their text.
 */
package net.obnevex.protos.core.service.impl.data;

import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.core.service.api.data.Value;

public class AbstractJsonValue extends AbstractValue {
    public AbstractJsonValue(String id, DataContext dataContext) {
        super(id, dataContext);
    }

    /**
     * A Java null node (nothing found) gives an UndefinedValue, unlike a JSON null, which gives a
     * StringValue holding null. Non-container nodes are cast to JsonNode for their text.
     */
    public static Value asValue(TreeNode p, String id, DataContext dataContext) {
        if(p==null){
            return new UndefinedValue(id, dataContext);
        }
        if(p instanceof ObjectNode){
            return new JsonObjectValue((ObjectNode) p, id, dataContext);
        }
        if(p instanceof ArrayNode){
            return new JsonArrayValue((ArrayNode) p, id, dataContext);
        }
        if ( p instanceof NullNode || p instanceof MissingNode) {
            return new StringValue(null, id, dataContext);
        }
        return new StringValue(((JsonNode) p).asText(), id, dataContext);
    }

    /**
     * Same null rules as asValue, but returns the raw text, with null for absent, JSON null or
     * missing nodes.
     */
    public static String asText(TreeNode p) {
        if(p==null){
            return null;
        }
        if ( p instanceof NullNode || p instanceof MissingNode) {
            return null;
        }
        return ((JsonNode) p).asText();
    }
}
