/*
 * Compact user identity: user id, full name, flexCubeUbsId, employee id.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.specification;

public record UserInfo(String userId, String fullName, String flexCubeUbsId, String employeeId) {
}
