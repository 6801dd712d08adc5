/*
 * Eco view with code, name, active flag and audit text fields.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseEcoInfoDTO(Long id, String ecoCode, String ecoName, boolean active, String createdBy, String createdAt,
                String updatedBy, String updatedAt) {

}
