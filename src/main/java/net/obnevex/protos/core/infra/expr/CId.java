/*
 * A leaf node holding an identifier; it simplifies to itself and prints the id, or "null" when the
 * id is null.
 */
package net.obnevex.protos.core.infra.expr;

import lombok.Getter;

@Getter
public class CId implements CNode {
    private final String id;

    public static CId of(String id) {
        return new CId(id);
    }

    public CId(String id) {
        this.id = id;
    }

    @Override
    public CNodeType getType() {
        return CNodeType.ID;
    }

    @Override
    public CNode simplify() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
