/*
 * Contract for text utilities that convert between plain text and HTML and test text against
 * wildcard expressions, optionally with a chosen escape character.
 */
package net.obnevex.protos.core.service.api.extensions;

public interface AppTextToolboxService {
    String text2html(String text);
    String html2text(String html);
    boolean matchesWildcardExpression(String text, String wildcardExpr);
    boolean matchesWildcardExpression(String text, String wildcardExpr,char escapeChar);
}
