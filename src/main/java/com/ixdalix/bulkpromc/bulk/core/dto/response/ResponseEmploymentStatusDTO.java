/*
 * Employment status view with code, description, active flag and audit text fields.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseEmploymentStatusDTO(Long id, String empmentCode, String empmentDesc, boolean active, String createdBy, String createdAt,
                String updatedBy, String updatedAt) {

}
