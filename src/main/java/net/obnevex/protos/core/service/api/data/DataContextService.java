/*
 * Contract for evaluating a text or an expression to a string.
 */
package net.obnevex.protos.core.service.api.data;

public interface DataContextService  {
    String evalString(String text) ;

    String evalExpr(String expr) ;
}
