package net.obnevex.protos.core.ws.config;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.ErrorResponse;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

@ControllerAdvice
public class AppErrorHandler {

    private static final Logger LOG = LoggerFactory.getLogger(AppErrorHandler.class);


    /**
     * Generic exception handler for the application.
     *
     * @param ex       the thrown exception
     * @param request  the HTTP request
     * @param response the HTTP response
     * @return the appropriate response entity
     */
    @ExceptionHandler(Exception.class)
    public ResponseEntity<Object> handle(Exception ex,
                                         HttpServletRequest request, HttpServletResponse response) {
        // Unreadable request bodies get a 400 with a JSON body and are not logged. LinkedHashMap
        // keeps the fields in the order error, message, exceptionType.
        if (ex instanceof HttpMessageNotReadableException) {
            Map<String, Object> errorMessage = new LinkedHashMap<>();
            errorMessage.put("error", true);
            errorMessage.put("message", ex.getMessage());
            errorMessage.put("exceptionType",
                    ex.getClass().getSimpleName());
            return ResponseEntity.status(HttpStatus.BAD_REQUEST)
                    .body(errorMessage);
        }
        // The blank and dashed lines set each logged failure apart from the log lines around it.
        LOG.error("");
        LOG.error("---------------------------------------------------------------------------------");
        LOG.error("error processing request : ["+request.getMethod()+"] "+request.getRequestURI(), ex);
        // A NullPointerException is logged like any other failure but answered with 400 and no
        // body. Exceptions that carry their own HTTP status keep it; every other exception
        // becomes 500 with no body.
        if(ex instanceof NullPointerException){
            return new ResponseEntity<>(HttpStatus.BAD_REQUEST);
        }
        if (ex instanceof ErrorResponse errorResponse) {
            return ResponseEntity.status(errorResponse.getStatusCode()).build();
        }
        return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).build();
    }
}
