/*
 * Builds the marital status response record. maritStat, maritDesc and the active flag pass
 * through, usermaker and userchecker fill createdBy and updatedBy, and the maker and checker times
 * are rendered as text in the JVM default zone.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseMaritalStatusDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.MaritalStatus;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ResponseMaritalStatusMapper implements Function<MaritalStatus, ResponseMaritalStatusDTO> {
    /**
     * Held once per bean; the formatter is immutable, so sharing it across threads is fine.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    @Override
    public ResponseMaritalStatusDTO apply(MaritalStatus maritalStatus) {
        // Null input gives null output, and each null audit time is passed on as null instead of
        // being formatted.
        return  maritalStatus == null ? null
                : new ResponseMaritalStatusDTO(maritalStatus.getId(), maritalStatus.getMaritStat(),maritalStatus.getMaritDesc(),
                maritalStatus.isActive(), maritalStatus.getUsermaker(),
                maritalStatus.getMakerTime() == null ? null
                        : maritalStatus.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
                maritalStatus.getUserchecker(),
                maritalStatus.getCheckerTime() == null ? null
                        : maritalStatus.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter));
    }
}
