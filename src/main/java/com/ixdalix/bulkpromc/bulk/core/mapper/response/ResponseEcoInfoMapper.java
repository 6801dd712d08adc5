/*
 * Maps an EcoInfo entity to its response record. ecoCode, ecoName and the active flag pass
 * through, usermaker becomes createdBy and userchecker becomes updatedBy, and both audit times
 * become local-zone text.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseEcoInfoDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.EcoInfo;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ResponseEcoInfoMapper implements Function<EcoInfo, ResponseEcoInfoDTO> {
    /**
     * One thread-safe formatter is reused by every call.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    @Override
    public ResponseEcoInfoDTO apply(EcoInfo ecoInfo) {
        // Null input returns null, and each absent audit time yields a null string.
        return  ecoInfo == null ? null
                : new ResponseEcoInfoDTO(ecoInfo.getId(), ecoInfo.getEcoCode(),ecoInfo.getEcoName(),
                ecoInfo.isActive(), ecoInfo.getUsermaker(),
                ecoInfo.getMakerTime() == null ? null
                        : ecoInfo.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
                ecoInfo.getUserchecker(),
                ecoInfo.getCheckerTime() == null ? null
                        : ecoInfo.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter));
    }
}
