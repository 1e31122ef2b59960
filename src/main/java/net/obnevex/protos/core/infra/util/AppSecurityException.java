/*
 * Unchecked security exception carrying an application error code, exposed through
 * ExceptionWithCode; each constructor pairs a standard message or cause form with that code.
 */
package net.obnevex.protos.core.infra.util;

public class AppSecurityException extends SecurityException implements ExceptionWithCode{
    private final String errorCode;
    public AppSecurityException(String errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public AppSecurityException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public AppSecurityException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public AppSecurityException(Throwable cause, String errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }
}
