/*
 * Exposes the REST endpoints for the user maker-checker workflow. Makers create, update, list,
 * enable or disable, and close users. Checkers list, approve and reject pending users. Each
 * handler logs its input, passes it unchanged to UserService, and wraps whatever the service
 * returns in a 200 OK response. Access is decided per method by its own @PreAuthorize rule, which
 * Spring method security applies in place of the class-level rule.
 */
package com.ixdalix.bulkpromc.bulk.presenter.api;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RemarkDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.request.UserInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.UserService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.UserUrlSupplier;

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
@RestController
@RequestMapping(value = UserUrlSupplier.URL_USER)
@RequiredArgsConstructor
@PreAuthorize("hasAnyAuthority('USER_CHECKER', 'USER_MAKER')")
public class UserController {
    /**
     * Set through the Lombok-generated constructor. It is the only collaborator, and every handler
     * delegates to it.
     */
    private final UserService userService;

    /**
     * This list is wider than the class-level rule, so callers with IT_ADMIN, branch, central or
     * customer/account-creation authorities can reach this endpoint too.
     */
    @GetMapping(UserUrlSupplier.URL_USER_INFO)
    @PreAuthorize("hasAnyAuthority('USER_MAKER','BRANCH_MAKER','BRANCH_CHECKER','CENTRAL_MAKER', 'CENTRAL_CHECKER', 'USER_MAKER', 'USER_CHECKER','IT_ADMIN', 'CUSTOMER_CREATE', 'CASA_AC_CREATE')")
    public ResponseEntity<?> getUiAllInfo() {
        log.info("UserController:getUiAllInfo::");
        // The status is fixed at 200 whatever the service returns. Exceptions from the service are
        // not caught here and reach Spring's error handling.
        return new ResponseEntity<>(userService.getUiAllInfo(), HttpStatus.OK);
    }

    @PostMapping
    @PreAuthorize("hasAnyAuthority('USER_MAKER')")
    public ResponseEntity<?> createUser(@RequestBody UserInfoDTO dto) {
        log.info("UserController:createPendingUser:: {}", dto);
        return new ResponseEntity<>(userService.createUser(dto), HttpStatus.OK);
    }

    /**
     * The POST mapping further down uses the same path and calls the same updateUser method, so
     * PUT and POST requests give the same result.
     */
    @PutMapping(UserUrlSupplier.URL_USER_UPDATE + "/{username}")
    @PreAuthorize("hasAnyAuthority('USER_MAKER')")
    public ResponseEntity<?> updateUser(@PathVariable("username") String username,@RequestBody UserInfoDTO dto) {
       log.info("UserController::updatePendingUser: {}",username);
        log.info("UserController::updatePendingUser: {}",dto);
        return new ResponseEntity<>(userService.updateUser(username,dto), HttpStatus.OK);
    }


    @GetMapping(UserUrlSupplier.URL_ALL_PENDING_USER_BY_MAKER)
    @PreAuthorize("hasAnyAuthority('USER_MAKER')")
    public ResponseEntity<?> getAllPendingUserByMaker() {
        log.info("UserController:getAllPendingUserByMaker::");
        return new ResponseEntity<>(userService.getAllCreatePendingUserByUsermaker(), HttpStatus.OK);
    }

    /**
     * The enable flag arrives as a raw path string and is not parsed here.
     * userService.isActiveDisable decides how it is read.
     */
    @PutMapping(UserUrlSupplier.URL_ACTIVE_INACTIVE_USER_BY_CHECKER + "/{username}/{enable}")
    @PreAuthorize("hasAnyAuthority('USER_MAKER')")
    public ResponseEntity<?> activeDisablePendingUserByChecker(@PathVariable("username") String username, @PathVariable("enable") String enable){
        log.info("UserController:activeDisablePendingUserByChecker::");
        return new ResponseEntity<>(userService.isActiveDisable(username, enable), HttpStatus.OK);
    }

    /**
     * This overloads the Java method name with the no-argument version below. The two differ by
     * URL: this one narrows the pending list to one branch code.
     */
    @GetMapping(UserUrlSupplier.URL_ALL_PENDING_USER_BY_BR_CODE + "/{branchCode}")
    @PreAuthorize("hasAnyAuthority('USER_CHECKER')")
    public ResponseEntity<?> getAllPendingUser(@PathVariable("branchCode") String branchCode) {
        log.info("UserController::getAllPendingUser: {}",branchCode);
        return new ResponseEntity<>(userService.getAllPendingUser(branchCode), HttpStatus.OK);
    }



    /**
     * Same Java name as the branch-filtered handler above, but bound to its own path and calling a
     * different service method that takes no filter.
     */
    @GetMapping(UserUrlSupplier.URL_ALL_PENDING_USER)
    @PreAuthorize("hasAnyAuthority('USER_CHECKER')")
    public ResponseEntity<?> getAllPendingUser() {
        log.info("UserController::getAllPendingUser: ");
        return new ResponseEntity<>(userService.getAllPendingUsers(), HttpStatus.OK);
    }

    /**
     * Same behaviour as the PUT update above. Both verbs end in userService.updateUser with the
     * same arguments.
     */
    @PostMapping(UserUrlSupplier.URL_USER_UPDATE + "/{username}")
    @PreAuthorize("hasAnyAuthority('USER_MAKER')")
    public ResponseEntity<?> updatePendingUser(@PathVariable("username") String username,@RequestBody UserInfoDTO dto) {
        log.info("UserController::updatePendingUser: {}",username);
        log.info("UserController::updatePendingUser: {}",dto);
        return new ResponseEntity<>(userService.updateUser(username,dto), HttpStatus.OK);
    }


    /**
     * Approval takes only the record id from the path and has no request body, so no remark is
     * recorded on approval.
     */
    @GetMapping(UserUrlSupplier.URL_APPROVED_USER_BY_ID + "/{id}")
    @PreAuthorize("hasAnyAuthority('USER_CHECKER')")
    public ResponseEntity<?> approved(@PathVariable("id") Long id) {
        log.info("Id: {}",id);
        return new ResponseEntity<>(userService.pendingUserApproved(id), HttpStatus.OK);
    }

    @PostMapping(UserUrlSupplier.URL_REJECTED_USER_BY_ID + "/{id}")
    @PreAuthorize("hasAnyAuthority('USER_CHECKER')")
    public ResponseEntity<?> rejected(@PathVariable("id") Long id, @RequestBody RemarkDTO dto) {
        log.info("Id: {} & DTO: {}",id,dto);
        // Only the description from the body is passed on. If dto is null the remark becomes null
        // instead of the call failing with a NullPointerException.
        String description = (dto == null) ? null: dto.description();
        return new ResponseEntity<>(userService.pendingUserRejected(id,description), HttpStatus.OK);
    }

    @PostMapping(UserUrlSupplier.URL_CLOSED_USER_BY_ID + "/{id}")
    @PreAuthorize("hasAnyAuthority('USER_MAKER')")
    public ResponseEntity<?> closed(@PathVariable("id") Long id, @RequestBody RemarkDTO dto) {
        log.info("closed::Id: {} & DTO: {}",id,dto);
        // The same null handling as in rejected: a null dto sends a null remark to
        // pendingUserClosed.
        String description = (dto == null) ? null: dto.description();
        return new ResponseEntity<>(userService.pendingUserClosed(id,description), HttpStatus.OK);
    }



}
