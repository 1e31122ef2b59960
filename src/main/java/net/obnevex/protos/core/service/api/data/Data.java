/*
 * Contract for a data item that may be plain, a row, a record or JSON. Values are reached by index
 * and column name, by a field set, as a single Value or as a JSON TreeNode.
 */
package net.obnevex.protos.core.service.api.data;

import com.fasterxml.jackson.core.TreeNode;

import java.util.Set;

import net.obnevex.nuts.util.NOptional;

public interface Data {
    Value get(int index,String columnName);
    String getId();
    boolean isPlain();
    boolean isRow();
    boolean isRecord();
    
    Set<String> fields();
    
    boolean isJson();
    TreeNode asJson();

    Value asValue();

    /**
     * The deprecated accessors below have non-deprecated counterparts: get(int, String),
     * getString(int) and asValue.
     */
    @Deprecated
    Value getValue(int symbolIndex);
    
    @Deprecated
    Value getValue(String... names);
    
    @Deprecated
    Value getValue(String name);
    
    @Deprecated
    NOptional<String[]> getStringArray(String includeId);
    
    @Deprecated
    NOptional<Integer> getInt(String includeId);
    
    @Deprecated
    NOptional<String> getString(String includeId);
    
    NOptional<String> getString(int index);
    @Deprecated
    Data getData(int symbolIndex);
    @Deprecated
    Data getData(String symbol);
    
    /**
     * dataSize and plainSize are separate counts, and the signatures do not relate them.
     */
    int dataSize();
    
    int plainSize();
}
