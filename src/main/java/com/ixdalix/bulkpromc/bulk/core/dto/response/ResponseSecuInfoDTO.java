/*
 * Security view with code, name, active flag and audit text fields.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseSecuInfoDTO(Long id, String secuCode, String secuName, boolean active, String createdBy, String createdAt,
                String updatedBy, String updatedAt) {

}
