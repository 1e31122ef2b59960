/*
 * Static shorthand for building expression trees, with each method delegating to a node class
 * factory or constructor. The comparison helpers build a COp with the matching
 * AppPropertyOperator, and all of them except between pass a null third operand.
 */
package net.obnevex.protos.core.infra.expr;

import java.util.Arrays;

import net.obnevex.protos.core.infra.model.props.AppPropertyOperator;

public class CNodes {
    public static CId id(String name) {
        return CId.of(name);
    }

    public static CLiteral lit(Object any) {
        return CLiteral.of(any);
    }

    public static CAnd and(CNode ...args) {
        return CAnd.of(args);
    }

    public static COr or(CNode ...args) {
        return COr.of(args);
    }

    public static COp eq(CNode left,CNode right) {
        return op(AppPropertyOperator.EQ,left,right,null);
    }
    public static COp ne(CNode left,CNode right) {
        return op(AppPropertyOperator.NE,left,right,null);
    }
    public static COp lt(CNode left,CNode right) {
        return op(AppPropertyOperator.LT,left,right,null);
    }
    public static COp lte(CNode left,CNode right) {
        return op(AppPropertyOperator.LTE,left,right,null);
    }
    public static COp gt(CNode left,CNode right) {
        return op(AppPropertyOperator.GT,left,right,null);
    }
    public static COp gte(CNode left,CNode right) {
        return op(AppPropertyOperator.GTE,left,right,null);
    }
    /**
     * The only helper that fills the third operand: between(x, lit(1), lit(10)) builds op(BETWEEN,
     * x, 1, 10).
     */
    public static COp between(CNode left,CNode a,CNode b) {
        return op(AppPropertyOperator.BETWEEN,left,a,b);
    }
    public static COp like(CNode left,CNode right) {
        return op(AppPropertyOperator.LIKE,left,right,null);
    }
    /**
     * General form for any operator. The third operand is only non-null when the caller supplies
     * one, as between does.
     */
    public static COp op(AppPropertyOperator op, CNode left, CNode right,CNode third) {
        return new COp(op,left,right,third);
    }
    /**
     * Same as the four-argument form with a null third operand.
     */
    public static COp op(AppPropertyOperator op, CNode left, CNode right) {
        return new COp(op,left,right,null);
    }

    /**
     * Wrap one node in a DEFINED or UNDEFINED call, through the CFunction factories.
     */
    public static CFunction def(CNode  arg) {
        return CFunction.ofDef(arg);
    }
    public static CFunction undef(CNode  arg) {
        return CFunction.ofUndef(arg);
    }
    public static CFunction elemMatch(CNode arg1, CNode arg2) {
        return CFunction.ofElemMatch(arg1,arg2);
    }
    /**
     * Goes through the CFunction constructor, so null arguments are dropped just as in
     * CFunction.of.
     */
    public static CFunction fct(String name, CNode ...args) {
        return new CFunction(name, Arrays.asList(args));
    }
}
