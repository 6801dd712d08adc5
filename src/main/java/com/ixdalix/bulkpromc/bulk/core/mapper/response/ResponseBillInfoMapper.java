/*
 * Maps a BillInfo entity to its response record. Code, name and active flag pass through, and
 * usermaker and userchecker fill createdBy and updatedBy. Maker and checker times are formatted as
 * day-month-year with 24-hour time.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseBillInfoDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.BillInfo;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ResponseBillInfoMapper implements Function<BillInfo, ResponseBillInfoDTO> {
    /**
     * Shared across calls; the formatter is immutable, so no per-call instance is needed.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    @Override
    public ResponseBillInfoDTO apply(BillInfo billInfo) {
        // Null input returns null, and a null time becomes a null string instead of failing in
        // toInstant().
        return  billInfo == null ? null
                : new ResponseBillInfoDTO(billInfo.getId(), billInfo.getBillCode(),billInfo.getBillName(),
                billInfo.isActive(), billInfo.getUsermaker(),
                billInfo.getMakerTime() == null ? null
                        : billInfo.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
                billInfo.getUserchecker(),
                billInfo.getCheckerTime() == null ? null
                        : billInfo.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter));
    }
}
