/*
 * Profession view: id, name, active flag, audit names and times.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseProfessionDTO(Long id, String name, boolean active, String createdBy, String createdAt,
                String updatedBy, String updatedAt) {

}
