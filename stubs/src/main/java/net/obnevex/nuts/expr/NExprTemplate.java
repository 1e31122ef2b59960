// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.expr;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text with {{expression}} placeholders (moustache style), each evaluated against its context.
 * A placeholder whose value is null gives an empty text; one that doesn't parse stays as written.
 */
public final class NExprTemplate {
    private static final Pattern MOUSTACHE = Pattern.compile("\\{\\{(.*?)\\}\\}", Pattern.DOTALL);
    private final NExprMutableContext context;

    NExprTemplate(NExprMutableContext context) {
        this.context = context;
    }

    public NExprTemplate withMoustacheStyle() {
        return this;
    }

    public String processString(String text) {
        Matcher m = MOUSTACHE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String replacement = context.parse(m.group(1).trim())
                    .map(n -> {
                        Object v = n.eval(context).orNull();
                        return v == null ? "" : String.valueOf(v);
                    })
                    .orElse(m.group());
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
