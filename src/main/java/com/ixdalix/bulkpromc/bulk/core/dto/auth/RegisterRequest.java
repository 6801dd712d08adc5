package com.ixdalix.bulkpromc.bulk.core.dto.auth;

/**
 * Request of the register call, which has no caller yet.
 */
public record RegisterRequest() {
}
