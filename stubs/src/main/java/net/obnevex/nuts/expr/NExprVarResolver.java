// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.expr;

import java.util.function.Function;

/**
 * Gives the values of the variables an expression names.
 */
public interface NExprVarResolver {

    /**
     * Variables read through the function; they can't be assigned.
     */
    static NExprVarResolver ofReadOnly(Function<String, Object> vars) {
        return vars::apply;
    }

    Object get(String name);
}
