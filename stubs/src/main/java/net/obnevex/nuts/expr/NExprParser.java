// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.expr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;

/**
 * Parses expressions: numbers, 'single' or "double" quoted strings, true, false, null, words,
 * calls f(a, b), parentheses, postfix a.b and a[i], prefix ! and -, and the binary operators
 * below, loosest first: ??, ||, &&, == !=, < <= > >=, + -, * / %. Every operator is evaluated
 * through the handler that the context declares under its symbol ("[]" for indexing).
 */
final class NExprParser {
    private static final Map<String, Integer> BINARY = Map.ofEntries(
            Map.entry("??", 1), Map.entry("||", 2), Map.entry("&&", 3),
            Map.entry("==", 4), Map.entry("!=", 4),
            Map.entry("<", 5), Map.entry("<=", 5), Map.entry(">", 5), Map.entry(">=", 5),
            Map.entry("+", 6), Map.entry("-", 6),
            Map.entry("*", 7), Map.entry("/", 7), Map.entry("%", 7)
    );
    private final String s;
    private int pos;

    NExprParser(String s) {
        this.s = s == null ? "" : s;
    }

    NExprNode parse() {
        NExprNode n = binary(1);
        skipBlanks();
        if (pos < s.length()) {
            throw error("unexpected '" + s.charAt(pos) + "'");
        }
        return n;
    }

    private NExprNode binary(int minPrecedence) {
        NExprNode left = unary();
        while (true) {
            skipBlanks();
            String op = binaryOperator();
            if (op == null || BINARY.get(op) < minPrecedence) {
                return left;
            }
            pos += op.length();
            NExprNode right = binary(BINARY.get(op) + 1);
            left = new Node(NExprNodeType.OPERATOR, op, null, left, right);
        }
    }

    private String binaryOperator() {
        for (String op : new String[]{"??", "||", "&&", "==", "!=", "<=", ">=", "<", ">", "+", "-", "*", "/", "%"}) {
            if (s.startsWith(op, pos)) {
                return op;
            }
        }
        return null;
    }

    private NExprNode unary() {
        skipBlanks();
        if (pos < s.length() && (s.charAt(pos) == '!' || s.charAt(pos) == '-')) {
            String op = String.valueOf(s.charAt(pos++));
            return new Node(NExprNodeType.OPERATOR, op, null, unary());
        }
        NExprNode n = primary();
        while (true) {
            skipBlanks();
            if (pos < s.length() && s.charAt(pos) == '.') {
                pos++;
                n = new Node(NExprNodeType.OPERATOR, ".", null, n, primary());
            } else if (pos < s.length() && s.charAt(pos) == '[') {
                pos++;
                NExprNode index = binary(1);
                expect(']');
                n = new Node(NExprNodeType.OPERATOR, "[]", null, n, index);
            } else {
                return n;
            }
        }
    }

    private NExprNode primary() {
        skipBlanks();
        if (pos >= s.length()) {
            throw error("expected a value");
        }
        char c = s.charAt(pos);
        if (c == '(') {
            pos++;
            NExprNode n = binary(1);
            expect(')');
            return n;
        }
        if (c == '"' || c == '\'') {
            return new Node(NExprNodeType.LITERAL, null, string(c));
        }
        if (Character.isDigit(c)) {
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
                pos++;
            }
            return new Node(NExprNodeType.LITERAL, null, number(s.substring(start, pos)));
        }
        if (Character.isJavaIdentifierStart(c)) {
            int start = pos;
            while (pos < s.length() && Character.isJavaIdentifierPart(s.charAt(pos))) {
                pos++;
            }
            String w = s.substring(start, pos);
            switch (w) {
                case "true":
                    return new Node(NExprNodeType.LITERAL, null, true);
                case "false":
                    return new Node(NExprNodeType.LITERAL, null, false);
                case "null":
                    return new Node(NExprNodeType.LITERAL, null, null);
            }
            skipBlanks();
            if (pos < s.length() && s.charAt(pos) == '(') {
                pos++;
                List<NExprNode> args = new ArrayList<>();
                skipBlanks();
                if (pos < s.length() && s.charAt(pos) == ')') {
                    pos++;
                } else {
                    while (true) {
                        args.add(binary(1));
                        skipBlanks();
                        if (pos < s.length() && s.charAt(pos) == ',') {
                            pos++;
                        } else {
                            expect(')');
                            break;
                        }
                    }
                }
                return new Node(NExprNodeType.FUNCTION, w, null, args.toArray(new NExprNode[0]));
            }
            return new Node(NExprNodeType.WORD, w, null);
        }
        throw error("unexpected '" + c + "'");
    }

    private Object number(String w) {
        try {
            if (w.contains(".")) {
                return Double.parseDouble(w);
            }
            long l = Long.parseLong(w);
            return l == (int) l ? (Object) (int) l : (Object) l;
        } catch (NumberFormatException ex) {
            throw error("invalid number " + w);
        }
    }

    private String string(char quote) {
        StringBuilder sb = new StringBuilder();
        pos++;
        while (pos < s.length()) {
            char c = s.charAt(pos++);
            if (c == quote) {
                return sb.toString();
            }
            if (c == '\\' && pos < s.length()) {
                char e = s.charAt(pos++);
                sb.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e);
            } else {
                sb.append(c);
            }
        }
        throw error("unterminated string");
    }

    private void expect(char c) {
        skipBlanks();
        if (pos >= s.length() || s.charAt(pos) != c) {
            throw error("expected '" + c + "'");
        }
        pos++;
    }

    private void skipBlanks() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
            pos++;
        }
    }

    private IllegalArgumentException error(String msg) {
        return new IllegalArgumentException(msg + " at " + pos);
    }

    private static final class Node implements NExprNode {
        private final NExprNodeType type;
        private final String name;
        private final Object value;
        private final List<NExprNode> args;

        Node(NExprNodeType type, String name, Object value, NExprNode... args) {
            this.type = type;
            this.name = name;
            this.value = value;
            this.args = Arrays.asList(args);
        }

        @Override
        public NExprNodeType nodeType() {
            return type;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public NOptional<Object> eval(NExprContext context) {
            switch (type) {
                case LITERAL:
                    return NOptional.of(value);
                case WORD:
                    return NOptional.ofNamed(context.word(name), name);
                default: {
                    Map<String, NExprCallHandler> handlers = type == NExprNodeType.FUNCTION ? context.functions : context.operators;
                    NExprCallHandler h = handlers.get(name);
                    if (h == null) {
                        return NOptional.ofError(() -> NMsg.ofC("%s not declared : %s", type == NExprNodeType.FUNCTION ? "function" : "operator", name));
                    }
                    List<NExprNodeValue> values = new ArrayList<>();
                    for (NExprNode a : args) {
                        values.add(new Value(a, context));
                    }
                    return NOptional.of(h.eval(new Call(name, values, context)));
                }
            }
        }
    }

    private static final class Value implements NExprNodeValue {
        private final NExprNode node;
        private final NExprContext context;
        private boolean evaluated;
        private Object value;

        Value(NExprNode node, NExprContext context) {
            this.node = node;
            this.context = context;
        }

        @Override
        public Object value() {
            if (!evaluated) {
                value = node.eval(context).orNull();
                evaluated = true;
            }
            return value;
        }

        @Override
        public NExprNodeType nodeType() {
            return node.nodeType();
        }

        @Override
        public String name() {
            return node.name();
        }

        @Override
        public NOptional<Object> eval(NExprContext context) {
            return node.eval(context);
        }
    }

    private static final class Call implements NExprCallContext {
        private final String name;
        private final List<NExprNodeValue> args;
        private final NExprContext context;

        Call(String name, List<NExprNodeValue> args, NExprContext context) {
            this.name = name;
            this.args = args;
            this.context = context;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public List<NExprNodeValue> args() {
            return args;
        }

        @Override
        public NExprContext context() {
            return context;
        }
    }
}
