/*
 * Immutable key-value pair of Values produced by key-value parsing. Both parts are required, and a
 * null in either makes the constructor throw NullPointerException.
 */
package net.obnevex.protos.core.service.impl.data;

import lombok.Getter;

import net.obnevex.protos.core.service.api.data.Value;
import net.obnevex.protos.core.service.api.data.ValueEntry;

@Getter
public class DefaultValueEntry implements ValueEntry {
    private final Value key;
    private final Value value;

    public DefaultValueEntry(Value key, Value value) {
        this.key = key;
        this.value = value;
        if(key==null || value==null){
            throw new NullPointerException();
        }
    }
}
