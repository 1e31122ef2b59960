/*
 * Returns runtime exceptions unchanged and wraps any other throwable as the cause.
 */
package net.obnevex.protos.core.infra.util;

public class ExceptionUtils {
  public static RuntimeException toRuntimeException(Throwable th){
    if(th instanceof RuntimeException){
      return (RuntimeException) th;
    }
    return new RuntimeException(th);
  }
}
