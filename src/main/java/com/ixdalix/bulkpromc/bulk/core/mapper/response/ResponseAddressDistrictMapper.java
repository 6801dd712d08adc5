/*
 * Turns an AddressDistrict entity into its response record. Id, name and active flag pass through,
 * usermaker becomes createdBy and userchecker becomes updatedBy. Maker and checker times are
 * rendered as text, and a null entity yields null.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseAddressDistrictDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.AddressDistrict;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ResponseAddressDistrictMapper implements Function< AddressDistrict, ResponseAddressDistrictDTO> {
    /**
     * DateTimeFormatter is immutable and thread-safe, so one instance serves every concurrent call
     * on this singleton bean.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    @Override
    public ResponseAddressDistrictDTO apply( AddressDistrict addressDistrict) {
        // Each time is converted to an instant and read as wall-clock time in the JVM default
        // zone, so output depends on the server's zone. A missing time gives a null string rather
        // than an exception.
        return  addressDistrict == null ? null
                : new ResponseAddressDistrictDTO(addressDistrict.getId(), addressDistrict.getName(),
                addressDistrict.isActive(), addressDistrict.getUsermaker(),
                addressDistrict.getMakerTime() == null ? null
                        : addressDistrict.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
                        addressDistrict.getUserchecker(),
                        addressDistrict.getCheckerTime() == null ? null
                        : addressDistrict.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter));
    }
}
