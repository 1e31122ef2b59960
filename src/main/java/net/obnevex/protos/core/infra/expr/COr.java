/*
 * A disjunction node with the same structure as CAnd. It keeps non-null children, and simplify
 * simplifies each child, lifts the children of nested ORs into this node, and returns the same
 * instance when nothing changed. toString joins the children with "or" inside parentheses.
 */
package net.obnevex.protos.core.infra.expr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

@Getter
public class COr implements CNode{
    private final List<CNode> args=new ArrayList<>();

    public static COr of(CNode ... args){
        return new COr(Arrays.asList(args));
    }
    public COr(List<CNode> args) {
        // Null arguments are skipped, so of(a, null) holds only a.
        for (CNode arg : args) {
            if(arg!=null){
                this.args.add(arg);
            }
        }
    }

    @Override
    public CNode simplify() {
        List<CNode> simpl = new ArrayList<>();
        boolean updated = false;
        for (CNode arg : args) {
            CNode s = arg.simplify();
            if(s != arg){
                updated=true;
            }
            // flatten nested ORs
            if (s instanceof COr) {
                updated = true;
                // The child is already simplified, so lifting its arguments one level removes all
                // nesting.
                simpl.addAll(((COr) s).args);
            } else {
                simpl.add(s);
            }
        }
        if (simpl.isEmpty()) {
            // With no children left, the result is the literal true, just as in CAnd.
            return new CLiteral(true);
        }
        if (simpl.size() == 1) {
            // A lone child stands for the whole OR.
            return simpl.get(0);
        }
        // A new node is built only when a child changed or was flattened.
        return updated ? new COr(simpl) : this;
    }

    @Override
    public CNodeType getType() {
        return CNodeType.OR;
    }

    @Override
    public String toString() {
        return "(" + args.stream().map(Object::toString).collect(Collectors.joining(" or ")) + ")";
    }
}
