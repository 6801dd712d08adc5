/*
 * Provides admin-only REST endpoints to create, change the status of, update and list records
 * handled by SecuInfoService, under SecuInfoUrlSupplier's base path. The write handlers log their
 * input, delegate to the service and reply 200 with a fixed text message. The list handler returns
 * the service result as the body. Apart from the injected service, no state is kept, and the
 * endpoints can be called in any order.
 */
package com.ixdalix.bulkpromc.bulk.presenter.api;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestSecuInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.SecuInfoService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.SecuInfoUrlSupplier;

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

/**
 * The class-level check uses hasAnyRole, which Spring Security matches against authorities that
 * carry the ROLE_ prefix; each handler below also declares its own hasAnyAuthority check on the
 * bare names.
 */
@Slf4j
@RequestMapping(SecuInfoUrlSupplier.URL_SECU_INFO)
@PreAuthorize("hasAnyRole('IT_ADMIN','ADMIN')")
@RestController
@RequiredArgsConstructor
public class SecuInfoController {

    /**
     * Injected through the Lombok-generated constructor and final.
     */
    private final SecuInfoService secuInfoService;

    @PostMapping(SecuInfoUrlSupplier.URL_SECU_INFO_ADD)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> createBillInfo(@RequestBody RequestSecuInfoDTO dto) {
        log.info("BranchController::createBranch: {}", dto);
        // The reply below is produced only when the service returns without throwing.
        secuInfoService.createSecuInfo(dto);
        return new ResponseEntity<>("Created Branch", HttpStatus.OK);
    }

    @PutMapping(SecuInfoUrlSupplier.URL_SECU_INFO_STATUS + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> changeBillInfoStatus(@PathVariable("id") Long id) {
        log.info("BranchController::changeBranchStatus: {}", id);
        // The request carries only the id, so the resulting status is decided inside the service.
        secuInfoService.statusUpdateSecuInfo(id);
        return new ResponseEntity<>("Change Branch status of " + id, HttpStatus.OK);
    }

    @PutMapping(SecuInfoUrlSupplier.URL_SECU_INFO_UPDATE + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> updateBillInfo(@PathVariable("id") Long id, @RequestBody RequestSecuInfoDTO dto) {
        log.info("BranchController::updateBranch::id:{}, DTO:{}", id, dto);
        // The path id and the body DTO reach the service together in one call.
        secuInfoService.updateSecuInfo(id, dto);
        return new ResponseEntity<>("Update Branch status of " + id, HttpStatus.OK);
    }

    @GetMapping(SecuInfoUrlSupplier.URL_SECU_INFO_ALL)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> getAllBillInfo() {
        // The service output becomes the body unchanged, with status 200.
        return new ResponseEntity<>(secuInfoService.getAllSecuInfo(), HttpStatus.OK);
    }

}
