/*
 * Serves customer categories through four endpoints under CustomerCategoryUrlSupplier paths:
 * create, toggle status, update and list. Every handler is guarded by its own hasAnyAuthority
 * check for IT_ADMIN or ADMIN, evaluated before the method body, so rejected calls neither log nor
 * reach CustomerCategoryService. Write handlers log, delegate and return fixed 200 text, and the
 * list handler returns the service result.
 */
package com.ixdalix.bulkpromc.bulk.presenter.api;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestCustomerCategoryDTO;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.CustomerCategoryService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.CustomerCategoryUrlSupplier;

import lombok.AllArgsConstructor;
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
@RestController
@AllArgsConstructor
@RequestMapping(CustomerCategoryUrlSupplier.URL_CUSTOMER_CATEGORY)
public class CustomerCategoryController {
    /**
     * The single collaborator, set once through the Lombok all-args constructor.
     */
    private final CustomerCategoryService customerCategoryService;
    @PostMapping(CustomerCategoryUrlSupplier.URL_CUSTOMER_CATEGORY_ADD)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> createCustomerCategory(@RequestBody RequestCustomerCategoryDTO dto){
        log.info("CustomerCategoryController::createCustomerCategory: {}",dto);
        customerCategoryService.createCustomerCategory(dto);
        return new ResponseEntity<>("Created Customer-Category.", HttpStatus.OK);
    }
    @PutMapping(CustomerCategoryUrlSupplier.URL_CUSTOMER_CATEGORY_STATUS + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> changeCustomerCategory(@PathVariable("id") Long id){
        log.info("CustomerCategoryController::changeCustomerCategory: {}",id);
        customerCategoryService.statusUpdateCustomerCategory(id);
        return new ResponseEntity<>("Change Customer-Category status of " + id, HttpStatus.OK);
    }
    @PutMapping(CustomerCategoryUrlSupplier.URL_CUSTOMER_CATEGORY_UPDATE + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> updateCustomerCategory(@PathVariable("id") Long id, @RequestBody RequestCustomerCategoryDTO dto){
        log.info("CustomerCategoryController::updateCustomerCategory::id:{}, DTO:{}",id,dto);
        customerCategoryService.updateCustomerCategory(id,dto);
        return new ResponseEntity<>("Update Customer-Category status of " + id, HttpStatus.OK);
    }
    @GetMapping(CustomerCategoryUrlSupplier.URL_CUSTOMER_CATEGORY_ALL)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> getAllCustomerCategory(){
        return new ResponseEntity<>(customerCategoryService.getAllCustomerCategory(),HttpStatus.OK);
    }
}
