// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.expr;

import net.obnevex.nuts.util.NOptional;

/**
 * A parsed expression.
 */
public interface NExprNode {
    NExprNodeType nodeType();

    /**
     * The word, the function name or the operator; null for a literal.
     */
    String name();

    /**
     * The value in the given context; a null value or an undeclared word gives an empty result,
     * and an undeclared function or operator an error.
     */
    NOptional<Object> eval(NExprContext context);
}
