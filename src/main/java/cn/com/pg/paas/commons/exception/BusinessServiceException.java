/*
 * An unchecked exception that carries an HTTP status as a plain int. The HttpStatus constructor
 * stores status.value(), so HttpStatus.NOT_FOUND gives code 404.
 */
package cn.com.pg.paas.commons.exception;

import lombok.Getter;

import org.springframework.http.HttpStatus;

/**
 * A business failure whose code is the HTTP status that CustomErrorController answers with.
 */
@Getter
public class BusinessServiceException extends RuntimeException {

    private final int code;

    public BusinessServiceException(int code, String message) {
        super(message);
        this.code = code;
    }

    public BusinessServiceException(HttpStatus status, String message) {
        this(status.value(), message);
    }
}
