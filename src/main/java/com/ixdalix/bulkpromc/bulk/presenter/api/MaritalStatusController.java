/*
 * Serves admin-only REST endpoints for marital-status records under MaritalStatusUrlSupplier's
 * base path, and every handler delegates to MaritalStatusService. Writes pass through the service
 * and reply 200 with a short text that carries no data from the service, while the list endpoint
 * returns the service result directly. Apart from the injected service, nothing is shared between
 * handlers, and they need no particular call order.
 */
package com.ixdalix.bulkpromc.bulk.presenter.api;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestMaritalStatusDTO;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.MaritalStatusService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.MaritalStatusUrlSupplier;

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
@RequestMapping(MaritalStatusUrlSupplier.URL_MARITAL_STATUS)
@RestController
@RequiredArgsConstructor
public class MaritalStatusController {

    /**
     * Injected once by the Lombok-generated constructor and used by every handler.
     */
    private final MaritalStatusService maritalStatusService;

    /**
     * Each handler requires either the IT_ADMIN or ADMIN authority name, checked before the body
     * is handled.
     */
    @PostMapping(MaritalStatusUrlSupplier.URL_MARITAL_STATUS_ADD)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> createMaritalStatus(@RequestBody RequestMaritalStatusDTO dto) {
        log.info("MaritalStatusController::createMaritalStatus: {}", dto);
        // The reply is fixed text with status 200, so it gives the caller no id for the new
        // record.
        maritalStatusService.createMaritalStatus(dto);
        return new ResponseEntity<>("Created Marital-Status.", HttpStatus.OK);
    }

    @PutMapping(MaritalStatusUrlSupplier.URL_MARITAL_STATUS_STATUS + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> changeMaritalStatus(@PathVariable("id") Long id) {
        log.info("MaritalStatusController::changeMaritalStatus: {}", id);
        // Only the id reaches the service, and the request has no body, so the new status is
        // chosen inside the service.
        maritalStatusService.statusUpdateMaritalStatus(id);
        return new ResponseEntity<>("Change Marital-Status change of " + id, HttpStatus.OK);
    }

    @PutMapping(MaritalStatusUrlSupplier.URL_MARITAL_STATUS_UPDATE + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> updateMaritalStatus(@PathVariable("id") Long id, @RequestBody RequestMaritalStatusDTO dto) {
        log.info("MaritalStatusController::updateMaritalStatus::id:{}, DTO:{}", id, dto);
        // The id comes from the path and the new values from the body; the service receives both
        // together.
        maritalStatusService.updateMaritalStatus(id, dto);
        return new ResponseEntity<>("Update Marital-Status of " + id, HttpStatus.OK);
    }

    @GetMapping(MaritalStatusUrlSupplier.URL_MARITAL_STATUS_ALL)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> getAllMaritalStatus() {
        // The result is written as the response body with 200, even when it is empty.
        return new ResponseEntity<>(maritalStatusService.getAllMaritalStatus(), HttpStatus.OK);
    }

}
