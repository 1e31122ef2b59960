/*
 * An operator node that applies an AppPropertyOperator to up to three operands. The factory
 * methods build the binary operators with the third operand null, and BETWEEN uses all three.
 * simplify simplifies the operands and rebuilds the node only if one of them changed. toString
 * renders infix text that reads like SQL.
 */
package net.obnevex.protos.core.infra.expr;

import lombok.Getter;

import net.obnevex.protos.core.infra.model.props.AppPropertyOperator;

@Getter
public class COp implements CNode {
    private final AppPropertyOperator op;
    private final CNode first;
    private final CNode second;
    /**
     * This operand is used only as the upper bound of BETWEEN and is null otherwise.
     */
    private final CNode third;

    public static COp eq(CNode left, CNode right) {
        return of(AppPropertyOperator.EQ, left, right, null);
    }
    public static COp ne(CNode left, CNode right) {
        return of(AppPropertyOperator.NE, left, right, null);
    }

    public static COp lt(CNode left, CNode right) {
        return of(AppPropertyOperator.LT, left, right, null);
    }

    public static COp lte(CNode left, CNode right) {
        return of(AppPropertyOperator.LTE, left, right, null);
    }

    public static COp gt(CNode left, CNode right) {
        return of(AppPropertyOperator.GT, left, right, null);
    }

    public static COp gte(CNode left, CNode right) {
        return of(AppPropertyOperator.GTE, left, right, null);
    }

    public static COp between(CNode left, CNode a, CNode b) {
        // For example, between(x, a, b) prints as "(x BETWEEN a AND b)".
        return of(AppPropertyOperator.BETWEEN, left, a, b);
    }

    public static COp like(CNode left, CNode right) {
        return of(AppPropertyOperator.LIKE, left, right, null);
    }

    public static COp of(AppPropertyOperator op, CNode first, CNode second, CNode third) {
        return new COp(op, first, second, third);
    }

    public COp(AppPropertyOperator op, CNode first, CNode second, CNode third) {
        this.op = op;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public CNodeType getType() {
        return CNodeType.OP;
    }

    @Override
    public CNode simplify() {
        // first is dereferenced without a null check, so it must be set; second and third may be
        // null.
        CNode fs = first.simplify();
        CNode ss = second == null ? null : second.simplify();
        CNode ts = third == null ? null : third.simplify();
        // The identity checks let an unchanged subtree be reused without allocating a new node.
        if (fs == first && ss == second && ts == third) {
            return this;
        }
        return new COp(op, fs, ss, ts);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        // A null op is printed as EQ. Any operator value without a case here appends nothing,
        // which yields "()".
        switch (op == null ? AppPropertyOperator.EQ : op) {
            case EQ: {
                sb.append(first);
                sb.append(" = ");
                // StringBuilder prints a null operand as the text null, so eq(x, null) renders "(x
                // = null)".
                sb.append(second);
                break;
            }
            case NE: {
                sb.append(first);
                sb.append(" <> ");
                sb.append(second);
                break;
            }
            case GT: {
                sb.append(first);
                sb.append(" > ");
                sb.append(second);
                break;
            }
            case GTE: {
                sb.append(first);
                sb.append(" >= ");
                sb.append(second);
                break;
            }
            case LT: {
                sb.append(first);
                sb.append(" < ");
                sb.append(second);
                break;
            }
            case LTE: {
                sb.append(first);
                sb.append(" <= ");
                sb.append(second);
                break;
            }
            case LIKE: {
                sb.append(first);
                // The pattern operand is printed as is; no wildcard escaping happens here.
                sb.append(" LIKE ");
                sb.append(second);
                break;
            }
            case BETWEEN: {
                sb.append(first);
                sb.append(" BETWEEN ");
                sb.append(second);
                sb.append(" AND ");
                // For BETWEEN, a null third operand prints as null.
                sb.append(third);
                break;
            }
        }
        sb.append(")");
        return sb.toString();
    }
}
