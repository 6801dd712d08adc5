/*
 * Unchecked exception for a missing user; the global handler replies HTTP 200 with 404 and the
 * message in the body.
 */
package com.ixdalix.bulkpromc.bulk.exception.handler;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.NOT_FOUND)
public class NotFoundUserException extends RuntimeException {
    private final String message;
    public NotFoundUserException(String message){
        super(message);
        this.message=message;
    }
}
