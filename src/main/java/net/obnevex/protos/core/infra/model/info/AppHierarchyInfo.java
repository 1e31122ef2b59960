/*
 * Holds a node's place in a tree: ancestor ids, parent id and paths, each tagged @AppIndexedField.
 * Both constructors start ancestorIds as a new list, and copies made through of, copy or clone get
 * their own ancestor list, so adding an ancestor to one copy leaves the other unchanged.
 */
package net.obnevex.protos.core.infra.model.info;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppIndexedField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Core")
public class AppHierarchyInfo implements Cloneable {
    @AppIndexedField
    private List<String> ancestorIds;
    @AppIndexedField
    private String parentId;
    @AppIndexedField
    private String path;
    @AppIndexedField
    private String parentPath;

    public AppHierarchyInfo() {
        ancestorIds=new ArrayList<>();
    }
    /**
     * Null-tolerant copy: returns null for null input, else a clone.
     */
    public static AppHierarchyInfo of(AppHierarchyInfo other){
        if(other==null){
            return null;
        }
        return other.copy();
    }
    /**
     * A non-null parentId becomes the only ancestor, e.g. "p1" gives ancestorIds [p1]; null gives
     * an empty list. Both paths stay null.
     */
    public AppHierarchyInfo(String parentId) {
        this.parentId=parentId;
        this.ancestorIds=new ArrayList<>();
        if(parentId!=null) {
            this.ancestorIds.add(this.parentId);
        }
    }

    public AppHierarchyInfo copy() {
        return clone();
    }

    @Override
    protected AppHierarchyInfo clone() {
        AppHierarchyInfo cloned = null;
        try {
            cloned = (AppHierarchyInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        // super.clone shares the list, so it is replaced with a new ArrayList; a null list stays
        // null.
        if (cloned.ancestorIds != null) {
            cloned.ancestorIds = new ArrayList<String>(cloned.ancestorIds);
        }
        return cloned;
    }
}
