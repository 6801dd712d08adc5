/*
 * Converts a SubBranchInfo entity into the response DTO, passing id, sub-branch code and name,
 * active flag and maker/checker users through unchanged. Both audit timestamps become strings.
 * Null input returns null, so callers can map an empty repository result without a separate check.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseSubBranchInfoDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.SubBranchInfo;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ResponseSubBranchInfoMapper implements Function<SubBranchInfo, ResponseSubBranchInfoDTO> {

    /**
     * Renders as day-month-year followed by 24-hour hours, minutes and seconds; as an immutable
     * formatter it is shared across calls.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    @Override
    public ResponseSubBranchInfoDTO apply(SubBranchInfo subBranchInfo) {
        // Each timestamp is converted to an Instant and then to local time in the JVM default
        // zone, so output follows that zone; a null maker or checker time is left null.
        return subBranchInfo == null ? null : new ResponseSubBranchInfoDTO(
                subBranchInfo.getId(),
                subBranchInfo.getSubBrCode(),
                subBranchInfo.getSubBrName(),
                subBranchInfo.isActive(),
                subBranchInfo.getUsermaker(),
                subBranchInfo.getMakerTime() == null ? null : subBranchInfo.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
                subBranchInfo.getUserchecker(),
                subBranchInfo.getCheckerTime() == null ? null : subBranchInfo.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter)
        );
    }
}
