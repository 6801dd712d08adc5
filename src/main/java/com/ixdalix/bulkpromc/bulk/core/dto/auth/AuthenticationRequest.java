/*
 * Login credential pair. Each field carries a NullValid constraint, and its message names that
 * field.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.auth;

import com.ixdalix.bulkpromc.bulk.annotation.NullValid;

public record AuthenticationRequest(
        @NullValid(message = "User-Id is null")
        String userId,
        @NullValid(message = "Password is null")
        String password) {
}
