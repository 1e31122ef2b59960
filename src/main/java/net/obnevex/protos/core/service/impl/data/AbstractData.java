/*
 * Base for navigable data trees in which a node is a plain leaf, a row addressed by position, a
 * record addressed by field name, or a JSON node; subclasses supply fields, getData and the kind
 * flags. Lookups by name follow dotted paths one segment at a time through getData. Lookups by
 * position flatten the tree: plainSize counts the leaf slots under each child, and getValue(int)
 * uses those counts to jump into the right child. A position or name that is not found yields an
 * UndefinedValue whose id records the path tried. The shared DataContext is passed to every value
 * created here, and the static of() turns arbitrary Java objects into the matching Data subclass.
 */
package net.obnevex.protos.core.service.impl.data;

import com.fasterxml.jackson.core.TreeNode;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.api.data.Value;

public abstract class AbstractData implements Data {
    /**
     * Passed to every value built from this node, so string evaluation through asEvalString uses
     * the same context.
     */
    protected DataContext dataContext;
    @Getter
    private final String id;

    public AbstractData(String id, DataContext dataContext) {
        this.id = id;
        this.dataContext = dataContext;
    }

    /**
     * Counts the leaf slots beneath a record or row: a plain child counts 1, and a non-plain child
     * counts its own plainSize. A non-plain child with no leaf slots still counts 1 so it keeps a
     * position. For example, children (plain, nested with 2 leaves, empty nested) give 1+2+1 = 4.
     * Anything that is neither a record nor a row returns 0.
     */
    public int plainSize(){
        if(isRecord()){
            int i=0;
            Set<String> fields = fields();
            for (String field : fields) {
                Data child = getData(field);
                if(child.isPlain()){
                    i++;
                }else {
                    int ii = child.plainSize();
                    if(ii==0){
                        i++;
                    }else{
                        i+=ii;
                    }
                }
            }
            return i;
        }
        // Rows apply the same rule, visiting children by position from 0 to dataSize()-1.
        if(isRow()){
            int i=0;
            int fields = dataSize();
            for (int j = 0; j < fields; j++) {
                Data child = getData(j);
                if(child.isPlain()){
                    i++;
                }else {
                    int ii = child.plainSize();
                    if(ii==0){
                        i++;
                    }else{
                        i+=ii;
                    }
                }
            }
            return i;
        }
        return 0;
    }

    @Override
    public Value get(int index, String name) {
        // Rows and plain data are addressed by position, records and JSON by name; the other
        // argument is ignored.
        if(!isJson() && !isRecord()) {
            return getValue(index);
        }else{
            return getValue(name);
        }
    }

    /**
     * Maps a flat position to a leaf using the same slot counts as plainSize. With children
     * (plain, nested with 2 leaves, empty nested), index 2 reaches the nested child as
     * getValue(1), and index 3 returns the empty child's own asValue(). Positions past the last
     * slot give an UndefinedValue with an id such as id[7].
     */
    @Override
    public Value getValue(int index) {
        if(!isRecord() && !isJson()){
            if(isRow()) {
                // walk the row's items, counting plain values by position
                int i=0;
                int fields = dataSize();
                for (int j = 0; j < fields; j++) {
                    Data child = getData(j);
                    if(child.isPlain()){
                        if(i==index){
                            return child.asValue();
                        }
                        i++;
                    }else {
                        int ii = child.plainSize();
                        if(ii==0){
                            if(index==i){
                                return child.asValue();
                            }
                            i++;
                        }else{
                            if(index < i+ii){
                                return child.getValue(index-i);
                            }
                            i+=ii;
                        }
                    }
                }
                //other cases, no support
                return new UndefinedValue(getId() + "[" + index + "]",dataContext);
            }else{
                // A plain value has a single position, 0, which is the value itself.
                if(index==0){
                    return asValue();
                }
                return new UndefinedValue(getId() + "[" + index + "]",dataContext);
            }
        }else {
            // Records and JSON nodes are flattened in fields() order, each field resolved through
            // getData(name).
            int i = 0;
            Set<String> fields = fields();
            for (String field : fields) {
                Data child = getData(field);
                if (child.isPlain()) {
                    if (i == index) {
                        return child.asValue();
                    }
                    i++;
                } else {
                    int ii = child.plainSize();
                    if (ii == 0) {
                        if (index == i) {
                            return child.asValue();
                        }
                        i++;
                    } else {
                        if (index < i + ii) {
                            return child.getValue(index - i);
                        }
                        i += ii;
                    }
                }
            }
            //other cases, no support
            return new UndefinedValue(getId() + "[" + index + "]", dataContext);
        }
    }

    /**
     * Chooses the wrapper by runtime type, checking Jackson TreeNode first. Null becomes a plain
     * value holding null. Arrays, primitive ones included, are copied element by element through
     * reflection into a list so they wrap as ListData.
     */
    public static Data of(Object o, String id, DataContext dataContext) {
        if(o == null){
            return new PlainData(null,id,dataContext);
        }
        if(o instanceof TreeNode){
            return new JsonData((TreeNode) o,id,dataContext);
        }
        if(o instanceof Map){
            return new MapData((Map) o,id,dataContext);
        }
        if(o instanceof Collection){
            return new ListData((Collection) o,id,dataContext);
        }
        if(o.getClass().isArray()){
            List<Object> a=new ArrayList<>();
            for (int i = 0; i < Array.getLength(o); i++) {
                a.add(Array.get(o,i));
            }
            return new ListData(a,id,dataContext);
        }
        return new PlainData(o,id,dataContext);
    }

    /**
     * Tries each path in turn and returns the first non-null result, or null when every lookup
     * returned null or no paths were given.
     */
    public Value getValue(String... indices) {
        for (String index : indices) {
            Value v = getValue(index);
            if(v!=null){
                return v;
            }
        }
        return null;
    }

    /**
     * Resolves a dotted path by splitting at the first dot and handing the remainder to the child,
     * so a.b.c becomes getData("a").getValue("b.c"). A missing child at this level yields an
     * UndefinedValue whose id carries the full remaining path.
     */
    @Override
    public Value getValue(String index) {
        int dot = index.indexOf('.');
        if (dot < 0) {
            Data child = getData(index);
            return child == null ? new UndefinedValue(getId() + "." + index,dataContext) : child.asValue();
        }
        String head = index.substring(0, dot);
        String rest = index.substring(dot + 1);
        Data child = getData(head);
        if (child == null) {
            return new UndefinedValue(getId() + "." + index,dataContext);
        }
        return child.getValue(rest);
    }

    /**
     * These getters return an empty NOptional when the value reports isNull, building the
     * not-found message only when it is asked for. Conversion failures such as a bad number in
     * asInt propagate as exceptions.
     */
    public NOptional<String> getString(String index) {
        Value value = getValue(index);
        if(value.isNull()){
            return NOptional.ofEmpty(() -> NMsg.ofC("not found %s", index));
        }
        return NOptional.of(value.asString());
    }

    public NOptional<Integer> getInt(String index) {
        Value value = getValue(index);
        if(value.isNull()){
            return NOptional.ofEmpty(() -> NMsg.ofC("not found %s", index));
        }
        return NOptional.of(value.asInt());
    }

    public NOptional<String> getString(int index) {
        Value value = getValue(index);
        if(value.isNull()){
            return NOptional.ofEmpty(() -> NMsg.ofC("not found %s", index));
        }
        return NOptional.of(value.asString());
    }

    public NOptional<String[]> getStringArray(String index) {
        Value value = getValue(index);
        if(value.isNull()){
            return NOptional.ofEmpty(() -> NMsg.ofC("not found %s", index));
        }
        return NOptional.of(value.asStringArray());
    }

}
