/*
 * Declares the operations on sub-branch records; lookup by sub-branch code returns the
 * SubBranchInfo entity, listing returns response DTOs, and create, update and status calls return
 * nothing, the last two keyed on the numeric id.
 */
package com.ixdalix.bulkpromc.bulk.core.service.interfaces;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestSubBranchInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseSubBranchInfoDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.SubBranchInfo;

import java.util.Set;

public interface SubBranchInfoService {

    Set<String> getAllSubBranchCode();

    SubBranchInfo getSubBranchInfoBySubBr ( String subBr );

    void createSubBranch ( RequestSubBranchInfoDTO requestSubBranchInfoDTO );

    void updateSubBranch (Long id, RequestSubBranchInfoDTO requestSubBranchInfoDTO);

    void statusUpdateSubBranch (Long id);

    Set<ResponseSubBranchInfoDTO> getAllSubBranchInfo();
}
