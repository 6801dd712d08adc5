/*
 * Marital status view with code, description, active flag and audit fields.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseMaritalStatusDTO (Long id, String maritStat, String maritDesc, boolean active, String createdBy, String createdAt,
                String updatedBy, String updatedAt) {

}
