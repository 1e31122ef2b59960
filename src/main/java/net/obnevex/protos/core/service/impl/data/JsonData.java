/*
 * Data node backed by a Jackson tree node, where object and array nodes are containers and any
 * other node is plain. Containers expose their children as fields (field names, or array indices
 * as strings). Navigation wraps each child in a new JsonData whose id extends the parent's with
 * .name or [index]. Because it reports neither row nor record, the inherited plainSize is 0, so
 * when a parent counts positions, a nested JSON object or array occupies one slot and resolves to
 * its whole value.
 */
package net.obnevex.protos.core.service.impl.data;

import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.api.data.Value;

public class JsonData extends AbstractData {
    private final TreeNode node;

    public JsonData(TreeNode node, String id, DataContext dataContext) {
        super(id, dataContext);
        this.node = node;
    }

    @Override
    public boolean isRow() {
        return false;
    }

    @Override
    public boolean isRecord() {
        return false;
    }

    @Override
    public boolean isJson() {
        return true;
    }

    /**
     * A null node, as wrapped by getData(String) for a missing child, also counts as plain.
     */
    @Override
    public boolean isPlain() {
        return !(node instanceof ObjectNode) &&  !(node instanceof ArrayNode);
    }

    /**
     * Array indices are collected into a set with no declared order, while object field names keep
     * the node's order; plain nodes have no fields.
     */
    @Override
    public Set<String> fields() {
        if(node instanceof ArrayNode){
            return IntStream.range(0,node.size()).mapToObj(String::valueOf).collect(Collectors.toSet());
        }
        if(node instanceof ObjectNode){
            Set<String> names=new LinkedHashSet<>();
            Iterator<String> t = node.fieldNames();
            while (t.hasNext()) {
                names.add(t.next());
            }
            return names;
        }
        return Collections.emptySet();
    }

    @Override
    public Value asValue() {
        return AbstractJsonValue.asValue(node, this.getId(), dataContext);
    }

    /**
     * Returns null for an index outside the array, for an object without that many fields, and for
     * plain nodes. An object's nth field is found by walking its field names in order.
     */
    @Override
    public Data getData(int index) {
        if(node instanceof ArrayNode){
            if(node.get(index) == null){
                return null;
            }
            return new JsonData(node.get(index),this.getId()+ "[" + index + "]",dataContext);
        }
        if(node instanceof ObjectNode){
            Iterator<String> t = node.fieldNames();
            int i=0;
            while (t.hasNext()) {
                String name = t.next();
                if(i==index){
                    return AbstractData.of(node.get(name),this.getId()+ "[" + index + "]", dataContext);
                }
                i++;
            }
            return null;
        }
        return null;
    }

    /**
     * Unlike getData(int), a missing child is still wrapped, as a JsonData over null that is plain
     * and whose asValue is an UndefinedValue. Against an array the name must parse as an integer,
     * or NumberFormatException is thrown.
     */
    @Override
    public Data getData(String index) {
        if(node instanceof ArrayNode){
            return new JsonData(node.get(Integer.parseInt(index)),this.getId()+ "." + index,dataContext);
        }
        if(node instanceof ObjectNode){
            return new JsonData(node.get(index),this.getId()+ "." + index,dataContext);
        }
        return null;
    }

    /**
     * Counts array elements or object fields; plain nodes have size 0.
     */
    @Override
    public int dataSize() {
        if(node instanceof ObjectNode){
            return node.size();
        }
        if(node instanceof ArrayNode){
            return node.size();
        }
        return 0;
    }

    public TreeNode asJson(){
        return node;
    }

    /**
     * Walks the path segment by segment over the nodes, using numeric segments as array indices.
     * For example, items.0.name on {"items":[{"name":"x"}]} steps into items, then element 0, and
     * returns x with an id ending .items.0.name.
     */
    @Override
    public Value getValue(String name) {
        String prefix = this.getId();
        if(node instanceof ArrayNode || node instanceof ObjectNode){
            TreeNode current = node;
            // A missing intermediate node ends the loop, and the result is an UndefinedValue
            // carrying the consumed prefix plus the remaining path. A plain intermediate node
            // returns an UndefinedValue at once.
            while (current != null) {
                int dot = name.indexOf('.');
                String newId = prefix + "." + name;
                if (dot < 0) {
                    if (current instanceof ArrayNode) {
                        TreeNode child = current.get(Integer.parseInt(name));
                        return AbstractJsonValue.asValue(child, newId,dataContext);
                    }
                    if (current instanceof ObjectNode) {
                        TreeNode child = current.get(name);
                        return AbstractJsonValue.asValue(child, newId,dataContext);
                    }
                    return new UndefinedValue(newId,dataContext);
                } else {
                    String head = name.substring(0, dot);
                    name = name.substring(dot + 1);
                    if (current instanceof ArrayNode) {
                        current = current.get(Integer.parseInt(head));
                    } else if (current instanceof ObjectNode) {
                        current = current.get(head);
                    } else {
                        return new UndefinedValue(newId,dataContext);
                    }
                    prefix = prefix + "." + head;
                }
            }
            return new UndefinedValue(prefix + "." + name,dataContext);
        }else{
            return new UndefinedValue(this.getId() + "." + name,dataContext);
        }
    }
}
