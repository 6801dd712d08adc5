/*
 * Unchecked exception for transaction failures; the global handler answers it with 500, fixed data
 * text and this exception's message.
 */
package com.ixdalix.bulkpromc.bulk.exception.handler;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
public class TransactionErrorException extends RuntimeException {
    private final String message;

    public TransactionErrorException(String message) {
        super(message);
        this.message = message;
    }
}
