/*
 * Bill info request. billCode is marked NullValid with a SizeValid maximum of 10, and billName has
 * no constraints.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.request;

import com.ixdalix.bulkpromc.bulk.annotation.NullValid;
import com.ixdalix.bulkpromc.bulk.annotation.SizeValid;

public record RequestBillInfoDTO(
        @NullValid(message = "BillInfo Code is null")
        @SizeValid(min = 0, max = 10, message = "BillInfo-code is length 0 to 10")
        String billCode,
        String billName
) {
}
