/*
 * Sub-branch view with code, name, active flag and audit text fields.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseSubBranchInfoDTO(Long id, String subBranchCode, String subBranchName, boolean active, String createdBy, String createdAt,
                String updatedBy, String updatedAt) {

}
