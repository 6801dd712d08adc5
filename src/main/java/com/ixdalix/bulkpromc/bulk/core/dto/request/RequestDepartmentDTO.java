/*
 * Department code and description pair, with no validation annotations on either.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.request;

public record RequestDepartmentDTO(String deptCode, String deptDescription) {
}
