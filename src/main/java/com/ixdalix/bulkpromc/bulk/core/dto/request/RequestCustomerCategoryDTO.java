/*
 * Customer category request. catgCode has a SizeValid range of zero to 10 and catgDesc a range of
 * zero to 256. Both fields are also marked NullValid.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.request;

import com.ixdalix.bulkpromc.bulk.annotation.NullValid;
import com.ixdalix.bulkpromc.bulk.annotation.SizeValid;

public record RequestCustomerCategoryDTO(
        @NullValid(message = "Customer-Category-Code is null")
        @SizeValid(min = 0, max = 10, message = "Customer-Category-Code is length 0 to 3")
        String catgCode,
        @NullValid(message = "Customer-Category-desc is null")
        @SizeValid(min = 0, max = 256, message = "Customer-Category-desc is length 0 to 256")
        String catgDesc
        ) {
}
