/*
 * Security info request. secuCode is marked NullValid with a SizeValid maximum of 10, and secuName
 * has no constraints.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.request;

import com.ixdalix.bulkpromc.bulk.annotation.NullValid;
import com.ixdalix.bulkpromc.bulk.annotation.SizeValid;

public record RequestSecuInfoDTO(
        @NullValid(message = "SecuInfo Code is null")
        @SizeValid(min = 0, max = 10, message = "SecuInfo-code is length 0 to 10")
        String secuCode,
        String secuName) {
}
