/*
 * Routes eco-info create, status-change, update and list requests, under EcoInfoUrlSupplier paths,
 * to EcoInfoService. The class has a hasAnyRole check, but each handler repeats its own
 * hasAnyAuthority check for IT_ADMIN or ADMIN, and the method-level one is the one applied. Write
 * handlers log, delegate and reply 200 with fixed text. The list handler returns the service
 * result.
 */
package com.ixdalix.bulkpromc.bulk.presenter.api;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestEcoInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.EcoInfoService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.EcoInfoUrlSupplier;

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
@RequestMapping(EcoInfoUrlSupplier.URL_ECO_INFO)
@PreAuthorize("hasAnyRole('IT_ADMIN','ADMIN')")
public class EcoInfoController {
    private final EcoInfoService ecoInfoService;

    @PostMapping(EcoInfoUrlSupplier.URL_ECO_INFO_ADD)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> createBillInfo(@RequestBody RequestEcoInfoDTO dto){
        log.info("BranchController::createBranch: {}",dto);
        ecoInfoService.createEcoInfo(dto);
        return new ResponseEntity<>("Created Branch", HttpStatus.OK);
    }
    @PutMapping(EcoInfoUrlSupplier.URL_ECO_INFO_STATUS + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> changeBillInfoStatus(@PathVariable("id") Long id){
        log.info("BranchController::changeBranchStatus: {}",id);
        ecoInfoService.statusUpdateEcoInfo(id);
        return new ResponseEntity<>("Change Branch status of " + id, HttpStatus.OK);
    }
    @PutMapping(EcoInfoUrlSupplier.URL_ECO_INFO_UPDATE + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> updateBillInfo(@PathVariable("id") Long id, @RequestBody RequestEcoInfoDTO dto){
        log.info("BranchController::updateBranch::id:{}, DTO:{}",id,dto);
        ecoInfoService.updateEcoInfo(id,dto);
        return new ResponseEntity<>("Update Branch status of " + id, HttpStatus.OK);
    }
    @GetMapping(EcoInfoUrlSupplier.URL_ECO_INFO_ALL)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> getAllBillInfo(){
        return new ResponseEntity<>(ecoInfoService.getAllEcoInfo(),HttpStatus.OK);
    }
}
