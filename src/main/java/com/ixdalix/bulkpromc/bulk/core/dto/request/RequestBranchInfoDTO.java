/*
 * Branch request. branchCode has a SizeValid maximum of 3 and branchName a maximum of 256. Both
 * fields are also marked NullValid, each with its own message.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.request;

import com.ixdalix.bulkpromc.bulk.annotation.NullValid;
import com.ixdalix.bulkpromc.bulk.annotation.SizeValid;

public record RequestBranchInfoDTO(
        @NullValid(message = "Branch Code is null")
        @SizeValid(min = 0, max = 3, message = "Branch-code is length 0 to 3")
        String branchCode,
        @NullValid(message = "Branch-Name is null")
        @SizeValid(min = 0, max = 256, message = "Branch-Name is length 0 to 256")
        String branchName
) {
}
