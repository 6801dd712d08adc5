/*
 * Turns a Profession entity into its response DTO. It copies the id, name, active flag and
 * maker/checker users, and renders the two timestamps as display strings. A null entity gives a
 * null DTO. Because it is a Spring component implementing Function, it can be handed straight to
 * Stream.map.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseProfessionDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.Profession;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ResponseProfessionMapper implements Function<Profession, ResponseProfessionDTO> {

    /**
     * Two-digit day and month, four-digit year, then 24-hour time, so 2:05:09 in the afternoon
     * prints as 14:05:09; DateTimeFormatter is immutable, so one instance serves every call.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    @Override
    public ResponseProfessionDTO apply(Profession profession) {
        // Each timestamp becomes an Instant and is placed in the JVM's default zone before
        // formatting, so one stored moment can print differently on servers with other zone
        // settings; a null timestamp stays null instead of failing.
        return profession == null ? null : new ResponseProfessionDTO(
                profession.getId(),
                profession.getName(),
                profession.isActive(),
                profession.getUsermaker(),
                profession.getMakerTime() == null ? null : profession.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
                profession.getUserchecker(),
                profession.getCheckerTime() == null ? null : profession.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter)
        );
    }
}
