/*
 * Exposes an ordered collection as a row-shaped Data whose fields are the element positions "0",
 * "1" and so on. The constructor copies the elements into its own list, and every accessor reads
 * that private copy. Child lookups by int or by numeric string both bounds-check first. They then
 * wrap the element through the inherited of factory, with a dotted child id.
 */
package net.obnevex.protos.core.service.impl.data;

import com.fasterxml.jackson.core.TreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.obnevex.nuts.util.NLiteral;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.api.data.Value;

public class ListData extends AbstractData {
    /**
     * Private copy, so later changes to the constructor's collection are not seen here.
     */
    private final List<Object> props = new ArrayList<>();

    public ListData(Collection props, String id, DataContext dataContext) {
        super(id, dataContext);
        // addAll copies the element references in iteration order; a null collection throws
        // NullPointerException here.
        this.props.addAll(props);
    }

    @Override
    public boolean isPlain() {
        return false;
    }

    @Override
    public boolean isRow() {
        return true;
    }

    @Override
    public boolean isRecord() {
        return false;
    }

    @Override
    public boolean isJson() {
        return false;
    }

    @Override
    public Set<String> fields() {
        // LinkedHashSet keeps positions in ascending order; an empty list gives an empty set.
        Set<String> keys=new LinkedHashSet<>();
        int size = props.size();
        for (int i = 0; i < size; i++) {
            keys.add(String.valueOf(i));
        }
        return keys;
    }

    @Override
    public Value asValue() {
        // Uses List.toString, so two elements a and b give the text "[a, b]".
        return new StringValue(props.toString(), getId(), dataContext);
    }

    public TreeNode asJson() {
        // A new mapper is built on each call; the list becomes a JSON array tree.
        return JsonUtils.newObjectMapper().valueToTree(props);
    }

    @Override
    public int dataSize() {
        return props.size();
    }

    @Override
    public Data getData(int index) {
        if (index >= 0 && index < props.size()) {
            Object o = props.get(index);
            // A null element is reported the same way as an out-of-range index.
            if (o == null) {
                return null;
            }
            // For id "rows" and index 2 the child id becomes "rows.2".
            return of(o,getId() + "." + index,dataContext);
        }
        return null;
    }

    @Override
    public Data getData(String index) {
        // A non-integer string falls through to the final null instead of throwing.
        NLiteral v = NLiteral.of(index);
        if (v.isInt()) {
            Integer i = v.asInt().get();
            if (i != null && i >= 0 && i < props.size()) {
                Object o = props.get(i);
                if (o == null) {
                    return null;
                }
                // The child id reuses the caller's string as given, not the parsed integer.
                return of(o,getId() + "." + index,dataContext);
            }
        }
        return null;
    }
}
