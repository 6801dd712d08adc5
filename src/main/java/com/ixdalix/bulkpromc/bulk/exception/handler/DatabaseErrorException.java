/*
 * Unchecked database-failure exception; the global handler replies 500 with fixed data text and
 * passes its message through.
 */
package com.ixdalix.bulkpromc.bulk.exception.handler;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
public class DatabaseErrorException extends RuntimeException {
    private final String message;

    public DatabaseErrorException(String message){
        super(message);
        this.message=message;
    }
}
