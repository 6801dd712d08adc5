/*
 * Unchecked exception for an unknown user type; the global handler replies HTTP 200, putting 404
 * and the message in the body.
 */
package com.ixdalix.bulkpromc.bulk.exception.handler;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.NOT_FOUND)
public class NotFoundUserTypeException extends RuntimeException {
    private final String message;

    public NotFoundUserTypeException(String message) {
        super(message);
        this.message = message;
    }
}
