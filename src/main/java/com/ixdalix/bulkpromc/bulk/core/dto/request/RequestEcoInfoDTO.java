/*
 * Eco info request. ecoCode is marked NullValid with a SizeValid maximum of 10, and ecoName has no
 * constraints.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.request;

import com.ixdalix.bulkpromc.bulk.annotation.NullValid;
import com.ixdalix.bulkpromc.bulk.annotation.SizeValid;

public record RequestEcoInfoDTO(
        @NullValid(message = "EcoInfo Code is null")
        @SizeValid(min = 0, max = 10, message = "EcoInfo-code is length 0 to 10")
        String ecoCode,
        String ecoName
) {
}
