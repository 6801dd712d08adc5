/*
 * Maps a Product entity to its response record. Product code, currency, type and active flag pass
 * through, maker and checker names become createdBy and updatedBy, and both audit times are
 * formatted as local-zone text.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseProductDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.Product;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ResponseProductMapper implements Function<Product, ResponseProductDTO> {
    /**
     * Immutable, thread-safe formatter reused by all calls on this singleton.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    @Override
    public ResponseProductDTO apply(Product product) {
        // A null product yields null. Each time is checked for null on its own, so a product not
        // yet checked gets a null updatedAt while createdAt is still filled.
        return  product == null ? null
                : new ResponseProductDTO(product.getId(), product.getProductCode(), product.getProductCCY(),
                product.getProductType(),
                product.isActive(), product.getUsermaker(),
                product.getMakerTime() == null ? null
                        : product.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
                product.getUserchecker(),
                product.getCheckerTime() == null ? null
                        : product.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter));
    }
}
