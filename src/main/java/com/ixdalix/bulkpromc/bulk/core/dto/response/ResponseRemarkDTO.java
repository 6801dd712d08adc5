/*
 * Remark view with its description and audit names and times.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseRemarkDTO(Long id, String description, String createdBy, String createdAt,
        String updatedBy, String updatedAt) {

}
