/*
 * Converts a CustomerCategory entity into its response record. catgCode, catgDesc and the active
 * flag pass through, usermaker and userchecker become createdBy and updatedBy, and maker and
 * checker times are formatted in the JVM default zone.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseCustomerCategoryDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.CustomerCategory;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ResponseCustomerCategoryMapper implements Function<CustomerCategory, ResponseCustomerCategoryDTO> {
    /**
     * Safe to hold as a field because DateTimeFormatter instances are immutable and thread-safe.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    @Override
    public ResponseCustomerCategoryDTO apply(CustomerCategory customerCategory) {
        // Returns null for a null category. Each time is null-checked separately, so a record
        // holding only a maker time still gets a formatted createdAt and a null updatedAt.
        return  customerCategory == null ? null
                : new ResponseCustomerCategoryDTO(customerCategory.getId(), customerCategory.getCatgCode(), customerCategory.getCatgDesc(),
                customerCategory.isActive(), customerCategory.getUsermaker(),
                customerCategory.getMakerTime() == null ? null
                        : customerCategory.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
                customerCategory.getUserchecker(),
                customerCategory.getCheckerTime() == null ? null
                        : customerCategory.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter));
    }
}
