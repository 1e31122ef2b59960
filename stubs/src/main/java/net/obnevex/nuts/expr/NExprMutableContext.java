// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.expr;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;

/**
 * A context whose declarations can be added or replaced, and that parses expressions.
 */
public final class NExprMutableContext extends NExprContext {

    NExprMutableContext() {
    }

    public void declareConstant(String name, Object value) {
        constants.put(name, value);
    }

    public void declareFunction(String name, NExprCallHandler handler) {
        functions.put(name, handler);
    }

    public void declareOperator(String name, NExprCallHandler handler) {
        operators.put(name, handler);
    }

    public NExprTemplate ofTemplate() {
        return new NExprTemplate(this);
    }

    /**
     * Parses the syntax described in NExprParser; a syntax error gives an error result.
     */
    public NOptional<NExprNode> parse(String expression) {
        try {
            return NOptional.of(new NExprParser(expression).parse());
        } catch (IllegalArgumentException ex) {
            return NOptional.ofError(NMsg.ofC("invalid expression %s : %s", expression, ex.getMessage()), ex);
        }
    }
}
