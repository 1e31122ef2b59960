/*
 * Leaf criterion: a raw expression string plus the named parameters it refers to.
 */
package net.obnevex.protos.core.dal.jpa.repo;

import java.util.HashMap;
import java.util.Map;

public class JCriteriaLeaf extends JCriteria {
    private String expr;
    private Map<String,Object> args=new HashMap<>();

    public JCriteriaLeaf(String expr) {
        this.expr = expr;
    }
    @Override
    public Map<String,Object> getArgs(){
        // Returns the live map, which is how `of(query, params)` fills it.
        return args;
    }
    /**
     * Repeating a name overwrites its value. Returns this for chaining.
     */
    public <E extends Enum> JCriteriaLeaf with(String np,Object a){
        args.put(np,a);
        return this;
    }

    @Override
    public String getQueryString() {
        return expr;
    }
}
