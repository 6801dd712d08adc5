/*
 * Profession request carrying only a name, which is marked NullValid and limited by SizeValid to
 * zero to 25 characters.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.request;

import com.ixdalix.bulkpromc.bulk.annotation.NullValid;
import com.ixdalix.bulkpromc.bulk.annotation.SizeValid;

public record RequestProfessionDTO(
        @NullValid(message = "Name is null")
        @SizeValid(min = 0, max = 25, message = "Name is length 0 to 25")
        String name
) {
}
