// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.expr;

/**
 * An operand handed to a call handler: the node itself, and its value in the calling context.
 */
public interface NExprNodeValue extends NExprNode {
    /**
     * Evaluated on first use only, so an operand that is not asked for is never evaluated.
     */
    Object value();
}
