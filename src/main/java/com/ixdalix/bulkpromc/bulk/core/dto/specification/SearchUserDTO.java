/*
 * Search criteria pair: a free-text search value and a user type.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.specification;

public record SearchUserDTO(
    String search,
    String userType) {
}
