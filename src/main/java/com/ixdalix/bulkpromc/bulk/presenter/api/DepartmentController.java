/*
 * Handles departments over HTTP, with endpoints for create, status change, update and a full list,
 * each delegating to DepartmentService. Each handler has a method-level @PreAuthorize admitting
 * the IT_ADMIN or ADMIN authority. Paths come from DepartmentUrlSupplier constants, with "/{id}"
 * added for the two PUT routes. Writes reply 200 with fixed text once the service returns.
 */
package com.ixdalix.bulkpromc.bulk.presenter.api;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestDepartmentDTO;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.DepartmentService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.DepartmentUrlSupplier;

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
@RequestMapping(DepartmentUrlSupplier.URL_DEPARTMENT)
public class DepartmentController {
    /**
     * Constructor-injected via Lombok's all-args constructor.
     */
    private final DepartmentService departmentService;
    @PostMapping(DepartmentUrlSupplier.URL_DEPARTMENT_ADD)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> createDepartment(@RequestBody RequestDepartmentDTO dto){
        log.info("DepartmentController::createDepartment: {}",dto);
        departmentService.createDepartment(dto);
        return new ResponseEntity<>("Created Department", HttpStatus.OK);
    }
    @PutMapping(DepartmentUrlSupplier.URL_DEPARTMENT_STATUS + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> changeDepartmentStatus(@PathVariable("id") Long id){
        log.info("DepartmentController::changeDepartmentStatus: {}",id);
        departmentService.statusUpdateDepartment(id);
        return new ResponseEntity<>("Change Department status of " + id, HttpStatus.OK);
    }
    @PutMapping(DepartmentUrlSupplier.URL_DEPARTMENT_UPDATE + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> updateDepartment(@PathVariable("id") Long id, @RequestBody RequestDepartmentDTO dto){
        log.info("DepartmentController::updateDepartment::id:{}, DTO:{}",id,dto);
        departmentService.updateDepartment(id,dto);
        return new ResponseEntity<>("Update Department status of " + id, HttpStatus.OK);
    }
    @GetMapping(DepartmentUrlSupplier.URL_DEPARTMENT_ALL)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> getAllDepartmentInfo(){
        return new ResponseEntity<>(departmentService.getAllDepartment(),HttpStatus.OK);
    }
}
