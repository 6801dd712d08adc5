/*
 * Handles branch records over HTTP, turning create, status-change, update and list calls into
 * BranchInfoService calls. Each handler first passes a method-level @PreAuthorize requiring the
 * IT_ADMIN or ADMIN authority. Writes are logged, delegated and answered with a fixed 200 message.
 * Reads return the service data directly.
 */
package com.ixdalix.bulkpromc.bulk.presenter.api;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestBranchInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.BranchInfoService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.BranchUrlSupplier;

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
@RequestMapping(BranchUrlSupplier.URL_BRANCH)
public class BranchController {
    /**
     * Injected by Spring through the Lombok-generated constructor.
     */
    private final BranchInfoService branchInfoService;

    @PostMapping(BranchUrlSupplier.URL_BRANCH_ADD)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> createBranch(@RequestBody RequestBranchInfoDTO dto){
        log.info("BranchController::createBranch: {}",dto);
        branchInfoService.createBranch(dto);
        return new ResponseEntity<>("Created Branch", HttpStatus.OK);
    }
    @PutMapping(BranchUrlSupplier.URL_BRANCH_STATUS + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> changeBranchStatus(@PathVariable("id") Long id){
        log.info("BranchController::changeBranchStatus: {}",id);
        branchInfoService.statusUpdateBranch(id);
        return new ResponseEntity<>("Change Branch status of " + id, HttpStatus.OK);
    }
    @PutMapping(BranchUrlSupplier.URL_BRANCH_UPDATE + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> updateBranch(@PathVariable("id") Long id, @RequestBody RequestBranchInfoDTO dto){
        log.info("BranchController::updateBranch::id:{}, DTO:{}",id,dto);
        branchInfoService.updateBranch(id,dto);
        return new ResponseEntity<>("Update Branch status of " + id, HttpStatus.OK);
    }
    @GetMapping(BranchUrlSupplier.URL_BRANCH_ALL)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> getAllBranchInfo(){
        return new ResponseEntity<>(branchInfoService.getAllBranchInfo(),HttpStatus.OK);
    }

}
