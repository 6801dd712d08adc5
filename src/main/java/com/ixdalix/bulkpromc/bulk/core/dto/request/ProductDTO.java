/*
 * Product request body with code, currency and type strings. Each field is marked NullValid and
 * has a SizeValid bound of zero to 25 characters.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.request;

import com.ixdalix.bulkpromc.bulk.annotation.NullValid;
import com.ixdalix.bulkpromc.bulk.annotation.SizeValid;

/**
 * The component order fixes the canonical constructor order: productCode, productCCY, productType.
 */
public record ProductDTO(
        @NullValid(message = "Product-Code is null")
        @SizeValid(min = 0, max = 25, message = "Product-Code is length 0 to 25")
        String productCode,
        @NullValid(message = "Product-CCY is null")
        @SizeValid(min = 0, max = 25, message = "Product-CCY is length 0 to 25")
        String productCCY,
        @NullValid(message = "Product-Type is null")
        @SizeValid(min = 0, max = 25, message = "Product-Type is length 0 to 25")
        String productType
        ) {
}
