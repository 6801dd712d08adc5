/*
 * Immutable user summary: id, branch code, name, email, user type and permission names.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.auth;

import java.util.Set;

public record ResponseUserDTO(
        Long id, String branchCode, String name, String email,
        String userType,
        Set<String> permissions) {
}
