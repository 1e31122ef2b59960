/*
 * Formats a message template by replacing $name and ${name} placeholders with values from an args
 * map. toString does the substitution on each call, and the two-argument constructor stores that
 * result once in formatted.
 */
package net.obnevex.protos.core.infra.model;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@NoArgsConstructor
@TypeScriptModel("Core")
public class AppResourceMessage {
    // matches $name or ${name} placeholders
    private static Pattern PLACEHOLDER=Pattern.compile("([$](?<s>[a-zA-Z_]+)\\b)|([$][{](?<c>[a-zA-Z_]+)[}])");
    private String message;
    private Map<String,String> args;

    /**
     * Filled only by the two-argument constructor; it stays null with the one-argument constructor
     * and is not refreshed when message or args change through setters.
     */
    private String formatted;

    public AppResourceMessage(String message) {
        super();
        this.message = message;
    }

    public AppResourceMessage(String message, Map<String,String> args) {
        super();
        this.message = message;
        this.args = args;
        this.formatted = toString();
    }

    /**
     * Example: "Hi ${who}!" with args {who=Ann} gives "Hi Ann!"; a null message gives an empty
     * string.
     */
    @Override
    public String toString() {
        if(message==null){
            return "";
        }
        StringBuffer sb=new StringBuffer();
        Matcher m = PLACEHOLDER.matcher(message);
        while (m.find()){
            String s = m.group("s");
            if(s!=null) {
                String v = args == null ? null : args.get(s);
                if (v == null) {
                    // An unknown name is written back without its $ or braces, so "$user" with no
                    // user entry becomes "user"; the name holds only letters and underscores, so
                    // it needs no quoting.
                    m.appendReplacement(sb, s);
                } else {
                    // Quoting makes a $ or backslash inside the value come out literally instead
                    // of acting as a group reference.
                    m.appendReplacement(sb, Matcher.quoteReplacement(v));
                }
            }else {
                s = m.group("c");
                String v = args == null ? null : args.get(s);
                if (v == null) {
                    m.appendReplacement(sb, s);
                } else {
                    m.appendReplacement(sb, Matcher.quoteReplacement(v));
                }
            }
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
