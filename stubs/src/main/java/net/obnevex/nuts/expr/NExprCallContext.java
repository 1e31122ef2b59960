// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.expr;

import java.util.List;

/**
 * What a call handler receives: the called function or operator name, its operands and the
 * evaluation context.
 */
public interface NExprCallContext {
    String name();

    List<NExprNodeValue> args();

    NExprContext context();
}
