/*
 * Address district view: id, name, active flag, audit names and times.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseAddressDistrictDTO(Long id, String name, boolean active, String createdBy, String createdAt,
                String updatedBy, String updatedAt) {

}
