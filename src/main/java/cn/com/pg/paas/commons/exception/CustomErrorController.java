/*
 * Serves the error path that Spring Boot forwards to: server.error.path, else error.path, else
 * /error. Because it implements ErrorController, Boot's default error controller is not
 * registered.
 */
package cn.com.pg.paas.commons.exception;

import cn.com.pg.paas.commons.dto.ErrorInfo;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;

import org.springframework.boot.web.servlet.error.ErrorController;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Answers the error path with an ErrorInfo body. A BusinessServiceException gives its code as the
 * status and errorCode, and its message; any other error gives its status and reason.
 */
@RestController
@RequestMapping("${server.error.path:${error.path:/error}}")
public class CustomErrorController implements ErrorController {

    @RequestMapping
    public ResponseEntity<ErrorInfo> error(HttpServletRequest request) {
        Throwable error = (Throwable) request.getAttribute(RequestDispatcher.ERROR_EXCEPTION);
        // throwableOfType walks the cause chain, so a BusinessServiceException wrapped inside
        // another exception is still found. When no exception was recorded, as for an unknown
        // path, it returns null.
        BusinessServiceException businessError = org.apache.commons.lang3.exception.ExceptionUtils
                .throwableOfType(error, BusinessServiceException.class);
        if (businessError != null) {
            return ResponseEntity.status(businessError.getCode())
                    .body(new ErrorInfo(businessError.getCode(), businessError.getMessage()));
        }
        Integer statusCode = (Integer) request.getAttribute(RequestDispatcher.ERROR_STATUS_CODE);
        // Without a recorded status the answer is 500. An unknown path arrives with 404 and gives
        // ErrorInfo(404, "Not Found").
        HttpStatus status = statusCode == null ? HttpStatus.INTERNAL_SERVER_ERROR : HttpStatus.valueOf(statusCode);
        return ResponseEntity.status(status).body(new ErrorInfo(status.value(), status.getReasonPhrase()));
    }
}
