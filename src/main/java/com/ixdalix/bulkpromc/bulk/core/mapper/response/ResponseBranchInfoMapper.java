/*
 * Produces the branch response record from a BranchInfo entity. Branch code, name and active flag
 * pass through, maker and checker names fill the created and updated slots, and both audit times
 * are turned into local-zone text.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseBranchInfoDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.BranchInfo;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ResponseBranchInfoMapper implements Function<BranchInfo, ResponseBranchInfoDTO> {
    /**
     * One immutable, thread-safe formatter is reused by all calls.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    @Override
    public ResponseBranchInfoDTO apply(BranchInfo branchInfo) {
        // Null entity yields null; each null audit time is kept as null rather than formatted.
        return  branchInfo == null ? null
                : new ResponseBranchInfoDTO(branchInfo.getId(), branchInfo.getBranchCode(),branchInfo.getBranchName(),
                branchInfo.isActive(), branchInfo.getUsermaker(),
                branchInfo.getMakerTime() == null ? null
                        : branchInfo.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
                branchInfo.getUserchecker(),
                branchInfo.getCheckerTime() == null ? null
                        : branchInfo.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter));
    }
}
