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
    NExprVarResolver vars;

    NExprContext() {
    }

    /**
     * A declared constant, else the variable that the declared resolver gives.
     */
    Object word(String name) {
        if (constants.containsKey(name) || vars == null) {
            return constants.get(name);
        }
        return vars.get(name);
    }
}
