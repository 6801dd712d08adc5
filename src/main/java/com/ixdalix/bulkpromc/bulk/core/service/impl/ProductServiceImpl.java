/*
 * Manages product master records. addProduct and statusUpdateProduct report success as message
 * strings, and addProduct also reports a null or duplicate request as a string; updateProduct, and
 * statusUpdateProduct on bad input, throw CustomNullPointerException instead. addProduct checks
 * and stores the product code as sent but upper-cases currency and type, while updateProduct
 * normalises all three fields before storing them. getAllProductCode lists the codes of inactive
 * products, and getAllProducts returns every product ordered by id.
 */
package com.ixdalix.bulkpromc.bulk.core.service.impl;

import com.ixdalix.bulkpromc.bulk.core.dto.request.ProductDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseProductDTO;
import com.ixdalix.bulkpromc.bulk.core.mapper.response.ResponseProductMapper;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.ProductService;
import com.ixdalix.bulkpromc.bulk.data.model.master.Product;
import com.ixdalix.bulkpromc.bulk.data.repository.master.ProductRepository;
import com.ixdalix.bulkpromc.bulk.exception.handler.CustomNullPointerException;
import com.ixdalix.bulkpromc.bulk.exception.validators.RequestDTOValidator;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * This class is implementation of ProductService
 * <p>
 * This class creating product data,
 * This class finding all product data,
 * This class finding all data that inactive state,
 * This class update product data,
 * This class changing status of product data,
 * This class finding product data from db using product-code.
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class ProductServiceImpl implements ProductService {
    private final ProductRepository productRepository;
    /**
     * Called only by addProduct; updateProduct accepts partial DTOs and keeps stored values for
     * missing fields.
     */
    private final RequestDTOValidator<ProductDTO> productDTORequestDTOValidator;
    private final ResponseProductMapper responseProductMapper;

    @Override
    public String addProduct(ProductDTO dto) {
        // A null DTO yields a message rather than an exception. The else covers only the validate
        // call, which runs for every non-null DTO.
        if (dto == null)
            return "Product is null";
        else
            // Validator
            productDTORequestDTOValidator.validate(dto);

        // The duplicate check uses the code exactly as sent, which is also the value saved below.
        Product productByProductCode = productRepository
                .getProductByProductCode(dto.productCode());
        if (productByProductCode != null)
            return "Already Product-code is existed for " + dto.productCode();

        // Currency and type are trimmed and upper-cased after validation; the code is stored
        // untouched.
        Product product = Product.builder()
                .productCode(dto.productCode())
                .productCCY(dto.productCCY().trim().toUpperCase())
                .productType(dto.productType().trim().toUpperCase()).build();
        productRepository.save(product);
        return "Inserted product";
    }

    @Override
    public Set<ResponseProductDTO> getAllProducts() {
        // Mapping into a Set first drops DTOs that are equal to each other. The second pass sorts
        // the rest by id into a LinkedHashSet, which keeps that order: ids 3, 1, 2 come back as 1,
        // 2, 3.
        Set<ResponseProductDTO> collect = productRepository.findAll().stream()
                .map(responseProductMapper)
                .collect(Collectors.toSet());
        return collect.stream()
                .sorted(Comparator.comparing(ResponseProductDTO::id))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    @Override
    public Set<String> getAllProductCode() {
        // Keeps only the codes of products whose active flag is false.
        return productRepository.findAll().stream()
                .filter(v -> !v.isActive())
                .map(Product::getProductCode)
                .collect(Collectors.toSet());
    }

    @Override
    public String updateProduct(Long id, ProductDTO dto) {
        if (id == null || dto == null)
            throw new CustomNullPointerException("DTO is null");

        // orElseThrow stops the method before the lookup by code when the id is unknown.
        Product product = productRepository.findById(id)
                .orElseThrow(() -> new CustomNullPointerException("Invalid product-id: " + id));

        // finding product data from db.
        Product productByProductCode = productRepository.getProductByProductCode(dto.productCode() == null ? null : dto.productCode().trim().toUpperCase());

        // The code changes only when no product holds the trimmed, upper-cased code, the form that is
        // stored. A null or blank code keeps the current one.
        if (productByProductCode == null) {
            // Example: the current code is "P01" and the request sends " p02 ". If no product
            // holds "P02", "P02" is stored; an empty string keeps "P01".
            product.setProductCode(dto.productCode() != null && !dto.productCode().isBlank()
                    ? dto.productCode().trim().toUpperCase()
                    : product.getProductCode());
        }
        // Currency and type follow the same rule independently of each other: null or blank keeps
        // the stored value, and anything else is trimmed and upper-cased.
        product.setProductCCY(dto.productCCY() != null && !dto.productCCY().isBlank()
                ? dto.productCCY().trim().toUpperCase()
                : product.getProductCCY());
        product.setProductType(dto.productType() != null && !dto.productType().isBlank()
                ? dto.productType().trim().toUpperCase()
                : product.getProductType());

        // saving data to db
        productRepository.save(product);
        // Returned after the save whether or not any field changed.
        return "Updated product";
    }

    @Override
    public String statusUpdateProduct(Long id) {
        if (id == null)
            throw new CustomNullPointerException("Product-Id is null");
        Product product = productRepository.findById(id).orElse(null);
        if (product != null) {
            // Flips the flag, so repeated calls alternate between active and inactive.
            product.setActive(!product.isActive());
            productRepository.save(product);
            return "Change status of Product";
        } else {
            throw new CustomNullPointerException("Product-Id is not valid.");
        }
    }

    @Override
    public Product getProduct(String prodCode) {
        // Passes the code through unchanged and returns the repository result directly; as
        // addProduct's check shows, null means no product matched.
        return productRepository.getProductByProductCode(prodCode);
    }
}
