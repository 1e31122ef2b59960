/*
 * Holds a tree node with a generic value and a child list, and rebuilds the whole tree through
 * map, which copy uses with the identity function.
 */
package net.obnevex.protos.core.infra.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Core")
@AllArgsConstructor
public class AppTreeNode<T> {
    private T value;
    private List<AppTreeNode<T>> children;

    /**
     * Builds new nodes and lists, but the values themselves are shared.
     */
    public AppTreeNode<T> copy(){
        return map(x->x);
    }
    /**
     * Recurses depth first, keeping the shape exactly: null values and null children stay null
     * without calling mapper, and a null child list stays null. Example: root 1 with children [2,
     * null] mapped by x->x*10 gives 10 with [20, null].
     */
    public <K> AppTreeNode<K> map(Function<T, K> mapper){
        K k = value==null? null:mapper.apply(value);
        List<AppTreeNode<K>> kchildren=null;
        if(children!=null){
            kchildren=new ArrayList<>();
            for (AppTreeNode<T> child : children) {
                AppTreeNode<K> mappedChild = child==null?null:child.map(mapper);
                kchildren.add(mappedChild);
            }
        }
        return new AppTreeNode<K>(
                k,
                kchildren
        );
    }
}
