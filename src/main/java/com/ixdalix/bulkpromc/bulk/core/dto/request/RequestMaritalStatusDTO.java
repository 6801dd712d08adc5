/*
 * Marital status request. maritStat allows at most one character under SizeValid and maritDesc up
 * to 256. Both fields are marked NullValid.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.request;

import com.ixdalix.bulkpromc.bulk.annotation.NullValid;
import com.ixdalix.bulkpromc.bulk.annotation.SizeValid;

public record RequestMaritalStatusDTO(
        @NullValid(message = "Marital-Stat is null")
        @SizeValid(min = 0, max = 1, message = "Marital-Stat is length 0 to 1")
        String maritStat,
        @NullValid(message = "Marital-Stat-Desc is null")
        @SizeValid(min = 0, max = 256, message = "Marital-Stat-Desc is length 0 to 256")
        String maritDesc
) {
}
