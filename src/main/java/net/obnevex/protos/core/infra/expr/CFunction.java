/*
 * An expression-tree node for a named function call over argument nodes. Factories build the
 * DEFINED, UNDEFINED and element-match calls. Simplification rebuilds the call only when an
 * argument changes. The text form is the name followed by the arguments in parentheses.
 */
package net.obnevex.protos.core.infra.expr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

@Getter
public class CFunction implements CNode {

    /**
     * These names are what the ofUndef, ofDef and ofElemMatch factories put in the node.
     */
    public static final String FCT_UNDEFINED = "UNDEFINED";
    public static final String FCT_DEFINED = "DEFINED";
    public static final String FCT_ELEM_MATCH = "FCT_ELEM_MATCH";
    private final String name;
    private final List<CNode> args;

    public static CFunction ofUndef(CNode arg) {
        return of(FCT_UNDEFINED, arg);
    }

    public static CFunction ofDef(CNode arg) {
        return of(FCT_DEFINED, arg);
    }

    public static CFunction ofElemMatch(CNode left, CNode right) {
        return of(FCT_ELEM_MATCH, left, right);
    }

    public static CFunction of(String name, CNode... args) {
        return new CFunction(name, Arrays.asList(args));
    }

    /**
     * Null arguments are dropped and the rest copied into a new list, so of("f", a, null, b) holds
     * two arguments, and later edits to the caller's list are not seen.
     */
    public CFunction(String name, List<CNode> args) {
        this.name = name;
        this.args = new ArrayList<>();
        for (CNode arg : args) {
            if (arg != null) {
                this.args.add(arg);
            }
        }
    }

    /**
     * Change is detected by identity. When no argument returns a different instance, this same
     * node is returned, so callers can compare references to see whether anything changed.
     */
    @Override
    public CNode simplify() {
        List<CNode> simplifiedArgs = new ArrayList<>();
        boolean someUpdates = false;
        for (CNode arg : args) {
            CNode simplifiedArg = arg.simplify();
            if (simplifiedArg != arg) {
                someUpdates = true;
            }
            simplifiedArgs.add(simplifiedArg);
        }
        // the call itself is kept; only its arguments are simplified
        if (someUpdates) {
            return new CFunction(name, simplifiedArgs);
        }
        return this;
    }

    @Override
    public CNodeType getType() {
        return CNodeType.FCT;
    }

    /**
     * Arguments print through their own toString, so of("f", CLiteral.of(1), CLiteral.of(true))
     * prints f(1, true).
     */
    @Override
    public String toString() {
        return name + "(" + args.stream().map(Object::toString).collect(Collectors.joining(", ")) + ")";
    }
}
