/*
 * Bill view with code, name, active flag and audit text fields.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseBillInfoDTO (Long id, String billCode, String billName, boolean active, String createdBy, String createdAt,
                String updatedBy, String updatedAt) {

}
