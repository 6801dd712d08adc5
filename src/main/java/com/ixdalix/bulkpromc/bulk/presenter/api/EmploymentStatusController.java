/*
 * Exposes admin-only REST endpoints for employment-status records under the base path in
 * EmploymentStatusUrlSupplier, and each handler passes its work to the injected
 * EmploymentStatusService. Create, status change and update call the service only for its side
 * effect and reply 200 with a fixed text message. The list endpoint returns the service result as
 * the body. The controller keeps no state between requests apart from the service reference, so
 * the endpoints can be called in any order.
 */
package com.ixdalix.bulkpromc.bulk.presenter.api;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestEmploymentStatusDTO;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.EmploymentStatusService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.EmploymentStatusUrlSupplier;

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
@RequestMapping(EmploymentStatusUrlSupplier.URL_EMPLOYMENT_STATUS)
@RestController
@RequiredArgsConstructor
public class EmploymentStatusController {

    /**
     * Set once through the Lombok-generated constructor and final, so every request here goes
     * through the same service instance.
     */
    private final EmploymentStatusService employmentStatusService;

    /**
     * Each handler in this class requires the IT_ADMIN or ADMIN authority, matched by exactly
     * those names with no ROLE_ prefix added.
     */
    @PostMapping(EmploymentStatusUrlSupplier.URL_EMPLOYMENT_STATUS_ADD)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> createEmploymentStatus(@RequestBody RequestEmploymentStatusDTO dto) {
        log.info("EmploymentStatusController::createEmploymentStatus: {}", dto);
        // The confirmation below is reached only if this call returns normally; if the service
        // throws, no message is built and Spring's error handling produces the response.
        employmentStatusService.createEmploymentStatus(dto);
        return new ResponseEntity<>("Created Employment-Status.", HttpStatus.OK);
    }

    /**
     * No body is read here, so the service decides the resulting status from the id alone; a path
     * segment that cannot parse as a Long is rejected before this method runs.
     */
    @PutMapping(EmploymentStatusUrlSupplier.URL_EMPLOYMENT_STATUS_STATUS + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> changeEmploymentStatus(@PathVariable("id") Long id) {
        log.info("EmploymentStatusController::changeEmploymentStatus: {}", id);
        employmentStatusService.statusUpdateEmploymentStatus(id);
        return new ResponseEntity<>("Change Employment-Status change of " + id, HttpStatus.OK);
    }

    @PutMapping(EmploymentStatusUrlSupplier.URL_EMPLOYMENT_STATUS_UPDATE + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> updateEmploymentStatus(@PathVariable("id") Long id, @RequestBody RequestEmploymentStatusDTO dto) {
        log.info("EmploymentStatusController::updateEmploymentStatus::id:{}, DTO:{}", id, dto);
        employmentStatusService.updateEmploymentStatus(id, dto);
        return new ResponseEntity<>("Update Employment-Status of " + id, HttpStatus.OK);
    }

    @GetMapping(EmploymentStatusUrlSupplier.URL_EMPLOYMENT_STATUS_ALL)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> getAllEmploymentStatus() {
        // The service result is serialised as is by Spring's message converters, so an empty
        // result still answers 200.
        return new ResponseEntity<>(employmentStatusService.getAllEmploymentStatus(), HttpStatus.OK);
    }

}
