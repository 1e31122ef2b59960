/*
 * Builds query criteria as a tree whose query text and named parameters are read together. Leaves
 * hold an expression string and a parameter map, and AND/OR nodes hold ordered child lists. The
 * factory methods and the package-level `and`/`or` combinators build the tree, and they skip null
 * operands. Combining two nodes of the same kind flattens them into one node. Callers read the
 * final tree through `getQueryString`, which renders the nested text, and `getArgs`, which merges
 * the parameters of every leaf.
 */
package net.obnevex.protos.core.dal.jpa.repo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class JCriteria {
    public abstract Map<String, Object> getArgs();

    public abstract String getQueryString() ;

    /**
     * Passes null params, so the result is a leaf with an empty argument map.
     */
    public static JCriteria of(String query) {
        return of(query,null);
    }

    /**
     * The params entries are copied into the leaf's own map, so later changes to the caller's map
     * are not seen.
     */
    public static  JCriteria of(String query, Map<String,Object> params) {
        JCriteriaLeaf c = new JCriteriaLeaf(query);
        if(params!=null){
            c.getArgs().putAll(params);
        }
        return c;
    }

    /**
     * A null operand yields the other one, and two nulls yield null.
     */
    static JCriteria and(JCriteria a,JCriteria b){
        if(a==null){
            return b;
        }
        if(b==null){
            return a;
        }
        return a.and(b);
    }
    /**
     * Returns null for a null or all-null array. A single non-null element comes back unwrapped.
     * For example, `ofOr(a, null, b)` yields one OR node `[a, b]`.
     */
    public static JCriteria ofOr(JCriteria ... all){
        JCriteria c=null;
        if(all!=null) {
            for (JCriteria o : all) {
                if (c == null) {
                    c = o;
                }else if(o != null) {
                    c=c.or(o);
                }
            }
        }
        return c;
    }
    /**
     * Same folding as `ofOr`, but with AND: `ofAnd(null, a, b)` yields an AND node `[a, b]`.
     */
    public static JCriteria ofAnd(JCriteria ... all){
        JCriteria c=null;
        if(all!=null) {
            for (JCriteria o : all) {
                if (c == null) {
                    c = o;
                }else if(o != null) {
                    c=c.and(o);
                }
            }
        }
        return c;
    }
    // nested AND nodes are flattened into a single AND node
    JCriteria and(JCriteria other) {
        // Builds a fresh list each time, so the operands' child lists are never modified. For
        // example, `(a AND b).and(c AND d)` gives the single node `[a, b, c, d]`, which renders as
        // `(a AND b AND c AND d)`. An OR operand is added as one child, not flattened.
        if (other != null) {
            if (this instanceof JCriteriaAnd && other instanceof JCriteriaAnd) {
                List<JCriteria> aa=new ArrayList<>();
                aa.addAll(((JCriteriaAnd)this).all);
                aa.addAll(((JCriteriaAnd)other).all);
                return new JCriteriaAnd(aa);
            }
            if (this instanceof JCriteriaAnd) {
                List<JCriteria> aa=new ArrayList<>();
                aa.addAll(((JCriteriaAnd)this).all);
                aa.add(other);
                return new JCriteriaAnd(aa);
            }
            if (other instanceof JCriteriaAnd) {
                List<JCriteria> aa=new ArrayList<>();
                aa.add(this);
                aa.addAll(((JCriteriaAnd)other).all);
                return new JCriteriaAnd(aa);
            }
            return new JCriteriaAnd(new ArrayList<>(Arrays.asList(this, other)));
        }
        return this;
    }

    // nested OR nodes are flattened into a single OR node
    JCriteria or(JCriteria other) {
        // Mirrors `and`: `(a OR b).or(c)` gives `[a, b, c]`, while an AND operand stays a single
        // nested child.
        if (other != null) {
            if (this instanceof JCriteriaOr && other instanceof JCriteriaOr) {
                List<JCriteria> aa=new ArrayList<>();
                aa.addAll(((JCriteriaOr)this).all);
                aa.addAll(((JCriteriaOr)other).all);
                return new JCriteriaOr(aa);
            }
            if (this instanceof JCriteriaOr) {
                List<JCriteria> aa=new ArrayList<>();
                aa.addAll(((JCriteriaOr)this).all);
                aa.add(other);
                return new JCriteriaOr(aa);
            }
            if (other instanceof JCriteriaOr) {
                List<JCriteria> aa=new ArrayList<>();
                aa.add(this);
                aa.addAll(((JCriteriaOr)other).all);
                return new JCriteriaOr(aa);
            }
            return new JCriteriaOr(new ArrayList<>(Arrays.asList(this, other)));
        }
        return this;
    }
}
