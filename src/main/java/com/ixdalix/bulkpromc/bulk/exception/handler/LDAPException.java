/*
 * Unchecked exception whose message the global handler returns in a 200 reply marked 400.
 */
package com.ixdalix.bulkpromc.bulk.exception.handler;

import lombok.Getter;

@Getter
public class LDAPException extends RuntimeException {

    private final String msg;

    public LDAPException(String msg) {
        super(msg);
        this.msg = msg;
    }
}
