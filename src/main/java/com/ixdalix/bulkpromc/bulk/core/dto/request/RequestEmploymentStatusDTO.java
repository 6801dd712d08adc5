/*
 * Employment status request. empmentCode allows at most one character under SizeValid and
 * empmentDesc up to 256. Both fields also carry NullValid.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.request;

import com.ixdalix.bulkpromc.bulk.annotation.NullValid;
import com.ixdalix.bulkpromc.bulk.annotation.SizeValid;

public record RequestEmploymentStatusDTO(
        @NullValid(message = "Employment-Status Code is null")
        @SizeValid(min = 0, max = 1, message = "Employment-Status-code is length 0 to 1")
        String empmentCode,
        @NullValid(message = "Employment-Status-Desc is null")
        @SizeValid(min = 0, max = 256, message = "Employment-Status-Desc is length 0 to 256")
        String empmentDesc
) {
}
