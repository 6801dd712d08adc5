/*
 * Department view with code, description, active flag and audit text fields.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseDepartmentDTO(Long id, String deptCode, String deptDescription, boolean active, String createdBy, String createdAt,
                String updatedBy, String updatedAt) {

}
