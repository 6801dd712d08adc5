/*
 * Routes bill-info create, status-change, update and list requests, under BillInfoUrlSupplier
 * paths, to BillInfoService. The class carries a hasAnyRole check, but each handler also declares
 * its own hasAnyAuthority check for IT_ADMIN or ADMIN. Spring Security applies the method-level
 * annotation when both are present. Write handlers delegate and reply 200 with fixed text, while
 * the list handler returns what the service yields.
 */
package com.ixdalix.bulkpromc.bulk.presenter.api;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestBillInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.BillInfoService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.BillInfoUrlSupplier;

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
@RequestMapping(BillInfoUrlSupplier.URL_BILL_INFO)
@PreAuthorize("hasAnyRole('IT_ADMIN','ADMIN')")
public class BillInfoController {
    private final BillInfoService billInfoService;

    @PostMapping(BillInfoUrlSupplier.URL_BILL_INFO_ADD)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> createBillInfo(@RequestBody RequestBillInfoDTO dto){
        log.info("BranchController::createBranch: {}",dto);
        billInfoService.createBillInfo(dto);
        return new ResponseEntity<>("Created Branch", HttpStatus.OK);
    }
    @PutMapping(BillInfoUrlSupplier.URL_BILL_INFO_STATUS + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> changeBillInfoStatus(@PathVariable("id") Long id){
        log.info("BranchController::changeBranchStatus: {}",id);
        billInfoService.statusUpdateBillInfo(id);
        return new ResponseEntity<>("Change Branch status of " + id, HttpStatus.OK);
    }
    @PutMapping(BillInfoUrlSupplier.URL_BILL_INFO_UPDATE + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> updateBillInfo(@PathVariable("id") Long id, @RequestBody RequestBillInfoDTO dto){
        log.info("BranchController::updateBranch::id:{}, DTO:{}",id,dto);
        billInfoService.updateBillInfo(id,dto);
        return new ResponseEntity<>("Update Branch status of " + id, HttpStatus.OK);
    }
    @GetMapping(BillInfoUrlSupplier.URL_BILL_INFO_ALL)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> getAllBillInfo(){
        return new ResponseEntity<>(billInfoService.getAllBillInfo(),HttpStatus.OK);
    }
}
