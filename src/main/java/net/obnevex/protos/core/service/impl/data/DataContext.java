/*
 * Evaluation hooks shared by data and values; AbstractValue.asEvalString sends text through
 * evalString.
 */
package net.obnevex.protos.core.service.impl.data;

public interface DataContext {
    String evalString(String s);
    String evalExpression(String s);
}
