/*
 * Declares the operations on products; add, update and status change each return a String, and
 * lookup by product code returns the Product entity rather than a DTO.
 */
package com.ixdalix.bulkpromc.bulk.core.service.interfaces;

import com.ixdalix.bulkpromc.bulk.core.dto.request.ProductDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseProductDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.Product;

import java.util.Set;

public interface ProductService {

    String addProduct(ProductDTO productDTO);

    Set<ResponseProductDTO> getAllProducts();

    Set<String> getAllProductCode();

    String updateProduct(Long id, ProductDTO productDTO);

    String statusUpdateProduct(Long id);

    Product getProduct(String productCode);

}
