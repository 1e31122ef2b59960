// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.expr;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The declarations expressions are evaluated against: constants, functions and operators.
 */
public class NExprContext {
    final Map<String, Object> constants = new LinkedHashMap<>();
    final Map<String, NExprCallHandler> functions = new LinkedHashMap<>();
    final Map<String, NExprCallHandler> operators = new LinkedHashMap<>();

    NExprContext() {
    }
}
