// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.expr;

/**
 * Kinds of parsed expression nodes: a literal value, a bare word, a function call f(..) or an
 * operator applied to its operands.
 */
public enum NExprNodeType {
    LITERAL,
    WORD,
    FUNCTION,
    OPERATOR
}
