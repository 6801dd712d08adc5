/*
 * Flat user view with identity fields, department, branch and sub-branch codes, status values as
 * strings, role names, remark records, formatted maker and checker times, and a modification
 * counter.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

import java.util.Set;

public record ResponsePendingUser(
    Long id,
    String userId,
    String email,
    String fullName,
    String flexCubeUbsId,
    String employeeId,
    String departmentCode,
    String branchCode,
    String subBranchCode,
    String enabled,
    String usermaker,
    String userchecker,
    String userStatus,
    String status,
    String userType,
    Set<String> roles, 
    String makerTime,
    String checkerTime,
    Set<ResponseRemarkDTO> remarks,
    Integer modNo){

}
