/*
 * Contract for exceptions that expose an error code string.
 */
package net.obnevex.protos.core.infra.util;

public interface ExceptionWithCode {
    String getErrorCode();
}
