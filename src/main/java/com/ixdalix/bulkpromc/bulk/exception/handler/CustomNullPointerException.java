/*
 * Unchecked exception whose message getMessage returns; the global handler sends it in a 200 reply
 * marked 400.
 */
package com.ixdalix.bulkpromc.bulk.exception.handler;

public class CustomNullPointerException extends RuntimeException{
    private final String message;

    public CustomNullPointerException(String msg) {
        super(msg);
        this.message = msg;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

}
