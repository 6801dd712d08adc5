/*
 * Manages department master records: code lookups, creation, partial updates and an active-flag
 * toggle. No request validator runs here. The single-code lookup returns the entity itself rather
 * than a response DTO. Codes are trimmed and upper-cased before create and update look them up or
 * store them. Every rejection, a duplicate code included, is raised as CustomNullPointerException.
 */
package com.ixdalix.bulkpromc.bulk.core.service.impl;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestDepartmentDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseDepartmentDTO;
import com.ixdalix.bulkpromc.bulk.core.mapper.response.ResponseDepartmentMapper;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.DepartmentService;
import com.ixdalix.bulkpromc.bulk.data.model.master.Department;
import com.ixdalix.bulkpromc.bulk.data.repository.master.DepartmentRepository;
import com.ixdalix.bulkpromc.bulk.exception.handler.CustomNullPointerException;

import java.util.Set;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
@Slf4j

public class DepartmentServiceImpl implements DepartmentService {
    private final DepartmentRepository departmentRepository;
    private final ResponseDepartmentMapper responseDepartmentMapper;

    @Override
    public Set<String> getAllDeptCode() {
        return departmentRepository.findAll().stream().map(Department::getDeptCode).collect(Collectors.toSet());
    }

    @Override
    public Department getDepartmentByDeptCode(String deptCode) {
        if (deptCode == null)
            throw new CustomNullPointerException("Department-Code is null");
        return departmentRepository.findByDeptCode(deptCode).orElse(null);
    }

    @Override
    public void createDepartment(RequestDepartmentDTO dto) {
        if (dto == null)
            throw new CustomNullPointerException("DTO is null");

        // With no validator, a null deptCode makes trim() throw the JDK's NullPointerException
        // before the lookup. A null deptDescription does the same below.
        Department department = departmentRepository.findByDeptCode(dto.deptCode().trim().toUpperCase()).orElse(null);
        if (department == null) {
            Department obj = Department.builder()
                    .deptCode(dto.deptCode().trim().toUpperCase())
                    .deptDescription(dto.deptDescription().trim())
                    .build();
            departmentRepository.save(obj);
        } else {
            throw new CustomNullPointerException("Already Department-code exited");
        }
    }

    @Override
    public void updateDepartment(Long id, RequestDepartmentDTO dto) {
        if (id != null && dto != null) {
            Department department = departmentRepository.findById(id).orElse(null);
            Department departmentCheck = departmentRepository.findByDeptCode(dto.deptCode() == null ? null : dto.deptCode().trim().toUpperCase()).orElse(null);
            if (department != null) {
                if (departmentCheck == null && dto.deptCode() != null && !dto.deptCode().isBlank() && !department.getDeptCode().equals(dto.deptCode())) {
                    department.setDeptCode(dto.deptCode().trim().toUpperCase());
                }
                department.setDeptDescription(dto.deptDescription() != null && !dto.deptDescription().isBlank() ? dto.deptDescription() : department.getDeptDescription());
                departmentRepository.save(department);
            } else {
                throw new CustomNullPointerException("Id is not valid");
            }
        } else {
            throw new CustomNullPointerException("DTO is null");
        }
    }

    @Override
    public void statusUpdateDepartment(Long id) {
        if (id == null)
            throw new CustomNullPointerException("Id is null");
        Department department = departmentRepository.findById(id).orElse(null);
        if (department != null) {
            department.setActive(!department.isActive());
            departmentRepository.save(department);
        } else {
            throw new CustomNullPointerException("Department-Id is not valid.");
        }
    }

    @Override
    public Set<ResponseDepartmentDTO> getAllDepartment() {
        return departmentRepository.findAll().stream().map(responseDepartmentMapper).collect(Collectors.toSet());
    }
}
