/*
 * Product view with code, currency, type, active flag and audit text fields.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseProductDTO(Long id, String productCode, String productCCY, String productType, boolean active, String createdBy, String createdAt,
                String updatedBy, String updatedAt) {

}
