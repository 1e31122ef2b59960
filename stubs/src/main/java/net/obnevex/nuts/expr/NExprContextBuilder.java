// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.expr;

import java.util.List;
import java.util.Objects;

/**
 * Builds expression contexts.
 */
public final class NExprContextBuilder {
    private boolean builtins;
    private NExprVarResolver vars;

    private NExprContextBuilder() {
    }

    public static NExprContextBuilder of() {
        return new NExprContextBuilder();
    }

    /**
     * Declares the arithmetic (+ - * / %, + also joins text), comparison (== != < <= > >=) and
     * logical (&& || !) operators.
     */
    public NExprContextBuilder declareBuiltins() {
        builtins = true;
        return this;
    }

    public NExprContextBuilder declareVars(NExprVarResolver vars) {
        this.vars = vars;
        return this;
    }

    public NExprMutableContext buildMutable() {
        NExprMutableContext c = new NExprMutableContext();
        c.vars = vars;
        if (builtins) {
            for (String op : new String[]{"+", "-", "*", "/", "%"}) {
                c.declareOperator(op, NExprContextBuilder::arithmetic);
            }
            for (String op : new String[]{"==", "!=", "<", "<=", ">", ">="}) {
                c.declareOperator(op, NExprContextBuilder::compare);
            }
            c.declareOperator("&&", x -> isTrue(x.args().get(0).value()) && isTrue(x.args().get(1).value()));
            c.declareOperator("||", x -> isTrue(x.args().get(0).value()) || isTrue(x.args().get(1).value()));
            c.declareOperator("!", x -> !isTrue(x.args().get(0).value()));
        }
        return c;
    }

    private static Object arithmetic(NExprCallContext call) {
        List<NExprNodeValue> args = call.args();
        String op = call.name();
        Object a = args.get(0).value();
        if (args.size() == 1) {
            Number n = number(a, op);
            return op.equals("-") ? (isIntegral(n) ? (Object) (-n.longValue()) : (Object) (-n.doubleValue())) : n;
        }
        Object b = args.get(1).value();
        if (op.equals("+") && !(a instanceof Number && b instanceof Number)) {
            return String.valueOf(a) + b;
        }
        Number x = number(a, op);
        Number y = number(b, op);
        if (isIntegral(x) && isIntegral(y)) {
            long l = x.longValue();
            long r = y.longValue();
            switch (op) {
                case "+":
                    return l + r;
                case "-":
                    return l - r;
                case "*":
                    return l * r;
                case "/":
                    return l / r;
                default:
                    return l % r;
            }
        }
        double l = x.doubleValue();
        double r = y.doubleValue();
        switch (op) {
            case "+":
                return l + r;
            case "-":
                return l - r;
            case "*":
                return l * r;
            case "/":
                return l / r;
            default:
                return l % r;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object compare(NExprCallContext call) {
        Object a = call.args().get(0).value();
        Object b = call.args().get(1).value();
        String op = call.name();
        if (op.equals("==") || op.equals("!=")) {
            boolean eq = a instanceof Number && b instanceof Number
                    ? ((Number) a).doubleValue() == ((Number) b).doubleValue()
                    : Objects.equals(a, b);
            return op.equals("==") == eq;
        }
        if (a == null || b == null) {
            return false;
        }
        int c;
        if (a instanceof Number && b instanceof Number) {
            c = Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else if (a instanceof Comparable && a.getClass().isInstance(b)) {
            c = ((Comparable) a).compareTo(b);
        } else {
            throw new IllegalArgumentException("cannot compare " + a + " and " + b);
        }
        switch (op) {
            case "<":
                return c < 0;
            case "<=":
                return c <= 0;
            case ">":
                return c > 0;
            default:
                return c >= 0;
        }
    }

    private static Number number(Object o, String op) {
        if (o instanceof Number) {
            return (Number) o;
        }
        throw new IllegalArgumentException("operator " + op + " expects numbers, got " + o);
    }

    private static boolean isIntegral(Number n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }

    /**
     * Null, false, zero and empty text are false; any other value is true.
     */
    private static boolean isTrue(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue() != 0;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() > 0;
        }
        return true;
    }
}
