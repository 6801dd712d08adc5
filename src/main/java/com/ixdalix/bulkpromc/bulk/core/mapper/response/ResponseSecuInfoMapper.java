/*
 * Maps a SecuInfo entity to its response DTO, copying id, code, name, active flag and
 * maker/checker users and formatting both audit timestamps. A null input yields null, and the
 * Function signature lets services use the mapper directly in streams.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseSecuInfoDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.SecuInfo;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ResponseSecuInfoMapper implements Function<SecuInfo, ResponseSecuInfoDTO> {

    /**
     * The pattern puts the day first and uses a 24-hour clock; the formatter is immutable and
     * shared by every call.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    @Override
    public ResponseSecuInfoDTO apply(SecuInfo secuInfo) {
        // Timestamps are read as Instants and shifted into the server's default zone, so the
        // printed clock time depends on that setting; a null time maps to null rather than
        // throwing.
        return secuInfo == null ? null : new ResponseSecuInfoDTO(
                secuInfo.getId(),
                secuInfo.getSecuCode(),
                secuInfo.getSecuName(),
                secuInfo.isActive(),
                secuInfo.getUsermaker(),
                secuInfo.getMakerTime() == null ? null : secuInfo.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
                secuInfo.getUserchecker(),
                secuInfo.getCheckerTime() == null ? null : secuInfo.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter)
        );
    }
}
