/*
 * Builds a remark response DTO from a Remark entity, carrying its id, description, maker/checker
 * users and formatted maker/checker times. It returns null for a null remark, which lets a missing
 * lookup pass through unchanged.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseRemarkDTO;
import com.ixdalix.bulkpromc.bulk.data.model.users.Remark;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import org.springframework.stereotype.Component;

@Component
public class ResponseRemarkUserMapper implements Function<Remark, ResponseRemarkDTO> {

    /**
     * Day-month-year with 24-hour time; immutable, so it is shared across calls.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    @Override
    public ResponseRemarkDTO apply(Remark remark) {
        // Both timestamps go through the JVM default zone before formatting, and each one that is
        // null stays null in the DTO.
        return remark == null ? null : new ResponseRemarkDTO(remark.getId(), remark.getDescription(),
                remark.getUsermaker(),
                remark.getMakerTime() == null ? null : remark.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
                remark.getUserchecker(),
                remark.getCheckerTime() == null ? null : remark.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter));
    }
}
