/*
 * A leaf expression node holding a constant value of any type. It simplifies to itself and shares
 * instances for null, true and false.
 */
package net.obnevex.protos.core.infra.expr;

import lombok.Getter;

import net.obnevex.nuts.util.NStringUtils;

@Getter
public class CLiteral implements CNode {

    private final Object value;
    /**
     * Shared by the ofNull, ofTrue and ofFalse factories. of(value) always allocates, so of(true)
     * is not the same instance as ofTrue().
     */
    private static final CLiteral NULL = new CLiteral(null);
    private static final CLiteral TRUE = new CLiteral(true);
    private static final CLiteral FALSE = new CLiteral(false);

    public static CLiteral ofNull() {
        return NULL;
    }

    public static CLiteral ofFalse() {
        return FALSE;
    }

    public static CLiteral ofTrue() {
        return TRUE;
    }

    public static CLiteral of(Object value) {
        return new CLiteral(value);
    }

    public CLiteral(Object value) {
        this.value = value;
    }

    @Override
    public CNodeType getType() {
        return CNodeType.LITERAL;
    }

    @Override
    public CNode simplify() {
        return this;
    }

    /**
     * Null prints as null, and numbers and booleans print bare, so of(5) gives 5. Any other value
     * is converted with String.valueOf and formatted as a string literal.
     */
    @Override
    public String toString() {
        if(value==null){
            return "null";
        }
        if(value instanceof Number || value instanceof Boolean){
            return String.valueOf(value);
        }
        return NStringUtils.formatStringLiteral(String.valueOf(value));
    }
}
