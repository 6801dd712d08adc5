/*
 * Immutable user view with the same components as ResponseUserDTO.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.auth;

import java.util.Set;

public record UserDTO(
        Long id, String branchCode, String name, String email,
        String userType,
        Set<String> permissions) {
}
