/*
 * Branch view with code, name, active flag and audit text fields.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseBranchInfoDTO(Long id, String branchCode, String branchName, boolean active, String createdBy, String createdAt,
                String updatedBy, String updatedAt) {

}
