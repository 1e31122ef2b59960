/*
 * Wraps a single scalar as a Data with no fields and no children. Every child lookup answers
 * empty: getData gives null, getString gives an empty optional, and getValue gives a value holding
 * null. Only asValue and asJson expose the wrapped object.
 */
package net.obnevex.protos.core.service.impl.data;

import com.fasterxml.jackson.core.TreeNode;

import java.util.Collections;
import java.util.Set;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.api.data.Value;

public class PlainData extends AbstractData {
    private final Object value;

    public PlainData(Object value, String id, DataContext dataContext) {
        super(id, dataContext);
        this.value = value;
    }

    @Override
    public boolean isPlain() {
        return true;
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
    public Set<String> fields() {
        return Collections.emptySet();
    }

    @Override
    public boolean isJson() {
        return false;
    }

    public TreeNode asJson() {
        return JsonUtils.newObjectMapper().valueToTree(value);
    }

    @Override
    public Value asValue() {
        // Text form comes from String.valueOf, so 42 becomes "42"; a null value stays null rather
        // than becoming "null".
        return new StringValue(value == null ? null : String.valueOf(value), getId(), dataContext);
    }

    @Override
    public Value getValue(String index) {
        // The returned value is keyed by the requested name alone, not prefixed with this data's
        // id.
        return new StringValue(null, index, dataContext);
    }

    @Override
    public NOptional<String> getString(String index) {
        return NOptional.ofEmpty(() -> NMsg.ofC("not found %s", index));
    }

    @Override
    public Data getData(int index) {
        return null;
    }

    @Override
    public Data getData(String index) {
        return null;
    }

    @Override
    public int dataSize() {
        // Zero matches the empty field set and the null results of both getData methods.
        return 0;
    }
}
