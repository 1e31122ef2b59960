/*
 * Node kinds returned by CNode.getType, one per node class.
 */
package net.obnevex.protos.core.infra.expr;

public enum CNodeType {
    OP,
    FCT,
    ID,
    AND,
    OR,
    LITERAL,
}
