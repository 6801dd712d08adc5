/*
 * Declares the operations on branch records; lookup by branch code yields the BranchInfo entity,
 * while listing all branches yields response DTOs, and updates and status changes key on the
 * numeric id.
 */
package com.ixdalix.bulkpromc.bulk.core.service.interfaces;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestBranchInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseBranchInfoDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.BranchInfo;

import java.util.Set;

public interface BranchInfoService {

    Set<String> getAllBranchCode();

    BranchInfo getBranchInfoByBrCode(String brcode);

    void createBranch( RequestBranchInfoDTO branchInfoDTO );

    void updateBranch(Long id, RequestBranchInfoDTO branchInfoDTO);

    void statusUpdateBranch ( Long id );

    Set<ResponseBranchInfoDTO> getAllBranchInfo();
}
