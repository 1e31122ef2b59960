// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.expr;

/**
 * Implements a declared function or operator.
 */
public interface NExprCallHandler {
    Object eval(NExprCallContext callContext);
}
