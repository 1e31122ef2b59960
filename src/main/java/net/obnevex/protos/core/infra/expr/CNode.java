/*
 * Contract for expression nodes: report their kind and return a simplified form.
 */
package net.obnevex.protos.core.infra.expr;

public interface CNode {
    CNodeType getType();
    CNode simplify();
}
