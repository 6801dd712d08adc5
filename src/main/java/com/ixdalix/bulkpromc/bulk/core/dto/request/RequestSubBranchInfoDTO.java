/*
 * Sub-branch code and name pair, with no validation annotations.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.request;

public record RequestSubBranchInfoDTO(
        String subBrCode,
        String subBrName
) {
}
