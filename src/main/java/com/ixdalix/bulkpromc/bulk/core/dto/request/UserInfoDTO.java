/*
 * User payload that combines identity, organisation and access fields. userId, email, fullName,
 * flexcubeId, employeeId and branchCode carry both NullValid and SizeValid. userStatus and
 * userType carry only NullValid. password, deptCode, subBranchCode, enabled and roles carry no
 * constraint.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.request;

import com.ixdalix.bulkpromc.bulk.annotation.NullValid;
import com.ixdalix.bulkpromc.bulk.annotation.SizeValid;

import java.util.Set;

/**
 * SizeValid bounds by field: userId up to 50, email 3 to 80, fullName 3 to 35, flexcubeId and
 * employeeId up to 25 with no min attribute, and branchCode up to 3. userType and roles are plain
 * strings here, so these annotations don't check them against UserType or Permission.
 */
public record UserInfoDTO(
        @NullValid(message = "User-Id is null.")
        @SizeValid(min = 0, max = 50, message = "User-Id is length 0 to 25")
        String userId,
        @NullValid(message = "Email is null or Empty.")
        @SizeValid(min = 3, max = 80, message = "Email is length 0 to 25.")
        String email,
        String password,
        @NullValid(message = "Full-Name is null or Empty.")
        @SizeValid(min = 3, max = 35, message = "Full-Name is length 0 to 35.")
        String fullName,
        @NullValid(message = "Flex-Cube-ID is null or Empty.")
        @SizeValid(max = 25, message = "Flex-Cube-ID is length 0 to 25.")
        String flexcubeId,
        @NullValid(message = "Employee-ID is null or Empty.")
        @SizeValid(max = 25, message = "Employee-ID is length 0 to 25.")
        String employeeId,
        String deptCode,
        @NullValid(message = "Branch-Code is null or Empty.")
        @SizeValid(min = 0, max = 3, message = "Branch-Code is length 0 to 3")
        String branchCode,
        String subBranchCode,
        @NullValid(message = "User-Status is null or Empty.")
        String userStatus,
        String enabled,
        @NullValid(message = "User-Type is null or Empty.")
        String userType,
        Set<String> roles
) {
}
