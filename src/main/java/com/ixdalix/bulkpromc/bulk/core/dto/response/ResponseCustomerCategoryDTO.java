/*
 * Customer category view with code, description, active flag and audit text.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseCustomerCategoryDTO(Long id, String catgCode, String catgDesc, boolean active, String createdBy, String createdAt,
                String updatedBy, String updatedAt) {

}
