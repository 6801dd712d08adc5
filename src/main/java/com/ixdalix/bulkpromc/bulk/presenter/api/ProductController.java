/*
 * Serves admin-only REST endpoints for products under ProductUrlSupplier's base path, passing each
 * call to ProductService. Adding a product returns the service's own result as the body with
 * status 201. The two GET endpoints return the product list and the product codes exactly as the
 * service supplies them. Status change and update reply 200 with a text message that names the id.
 */
package com.ixdalix.bulkpromc.bulk.presenter.api;

import com.ixdalix.bulkpromc.bulk.core.dto.request.ProductDTO;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.ProductService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.ProductUrlSupplier;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RequestMapping(ProductUrlSupplier.URL_PRODUCT)
@RestController
@RequiredArgsConstructor
public class ProductController {

    /**
     * Supplied by the Lombok-generated constructor and shared by all handlers.
     */
    private final ProductService productService;

    /**
     * Each handler here requires the IT_ADMIN or ADMIN authority, matched by the bare names.
     */
    @GetMapping(ProductUrlSupplier.URL_PRODUCT_ALL)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> getAllProduct() {
        return new ResponseEntity<>(productService.getAllProducts(), HttpStatus.OK);
    }

    @PostMapping(ProductUrlSupplier.URL_PRODUCT_ADD)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> addProduct(@RequestBody ProductDTO dto) {
        // The value returned by addProduct is serialised as the body; if the service throws, the
        // 201 response is never built.
        return new ResponseEntity<>(productService.addProduct(dto), HttpStatus.CREATED);
    }

    @PutMapping(ProductUrlSupplier.URL_PRODUCT_STATUS + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> changeProductStatus(@PathVariable("id") Long id) {
        log.info("ProductController::changeProductStatus: {}", id);
        // Without a body, the service works out the new status from the id alone.
        productService.statusUpdateProduct(id);
        return new ResponseEntity<>("Change Product status of " + id, HttpStatus.OK);
    }

    @PutMapping(ProductUrlSupplier.URL_PRODUCT_UPDATE + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> updateProduct(@PathVariable("id") Long id, @RequestBody ProductDTO dto) {
        log.info("DepartmentController::updateProduct::id:{}, DTO:{}", id, dto);
        // The text reply is built only after the update returns without an exception.
        productService.updateProduct(id, dto);
        return new ResponseEntity<>("Update Product status of " + id, HttpStatus.OK);
    }

    @GetMapping(ProductUrlSupplier.URL_PRODUCT_CODE)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> getAllProductCode() {
        // The codes are returned as the service gives them, with no filtering or paging in this
        // layer.
        return new ResponseEntity<>(productService.getAllProductCode(), HttpStatus.OK);
    }

}
