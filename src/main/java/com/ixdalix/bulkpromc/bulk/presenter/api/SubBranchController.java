/*
 * Exposes admin-only REST endpoints for sub-branch records under SubBranchUrlSupplier's base path,
 * and each handler passes its work to SubBranchInfoService. Create, status change and update log
 * their input, call the service for its side effect and reply 200 with text. The list endpoint
 * returns the service result as the body. The controller keeps no state of its own beyond the
 * service reference.
 */
package com.ixdalix.bulkpromc.bulk.presenter.api;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestSubBranchInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.SubBranchInfoService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.SubBranchUrlSupplier;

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
@RequestMapping(SubBranchUrlSupplier.URL_SUB_BRANCH)
@RestController
@RequiredArgsConstructor
public class SubBranchController {

    /**
     * Set by the Lombok-generated constructor and shared by every handler.
     */
    private final SubBranchInfoService subBranchInfoService;

    /**
     * Each handler requires the IT_ADMIN or ADMIN authority, named exactly, with no ROLE_ prefix
     * applied.
     */
    @PostMapping(SubBranchUrlSupplier.URL_SUB_BRANCH_ADD)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> createSubBranch(@RequestBody RequestSubBranchInfoDTO dto) {
        log.info("BranchController::createBranch: {}", dto);
        // The success text is returned only after this call completes without an exception; an
        // error from the service is left to Spring's handling.
        subBranchInfoService.createSubBranch(dto);
        return new ResponseEntity<>("Created Sub-Branch", HttpStatus.OK);
    }

    @PutMapping(SubBranchUrlSupplier.URL_SUB_BRANCH_STATUS + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> changeSubBranchStatus(@PathVariable("id") Long id) {
        log.info("BranchController::changeBranchStatus: {}", id);
        // No body is read, so the service alone determines the new status from the id; a path
        // segment that is not a Long is rejected first.
        subBranchInfoService.statusUpdateSubBranch(id);
        return new ResponseEntity<>("Change Sub-Branch status of " + id, HttpStatus.OK);
    }

    @PutMapping(SubBranchUrlSupplier.URL_SUB_BRANCH_UPDATE + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> updateSubBranch(@PathVariable("id") Long id, @RequestBody RequestSubBranchInfoDTO dto) {
        log.info("BranchController::updateSubBranch::id:{}, DTO:{}", id, dto);
        // The id comes from the path and the new values from the body, both given to the service
        // in one call.
        subBranchInfoService.updateSubBranch(id, dto);
        return new ResponseEntity<>("Update Sub-Branch status of " + id, HttpStatus.OK);
    }

    @GetMapping(SubBranchUrlSupplier.URL_SUB_BRANCH_ALL)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> getAllSubBranchInfo() {
        // The result is serialised directly with 200, so an empty result still succeeds.
        return new ResponseEntity<>(subBranchInfoService.getAllSubBranchInfo(), HttpStatus.OK);
    }

}
