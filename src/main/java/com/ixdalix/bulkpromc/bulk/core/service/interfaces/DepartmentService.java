/*
 * Declares the operations on department records; lookup by department code returns the Department
 * entity, the full listing returns response DTOs, and write calls key on the numeric id and return
 * nothing.
 */
package com.ixdalix.bulkpromc.bulk.core.service.interfaces;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestDepartmentDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseDepartmentDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.Department;

import java.util.Set;

public interface DepartmentService {

    Set<String> getAllDeptCode();

    Department getDepartmentByDeptCode(String deptcode);

    void createDepartment( RequestDepartmentDTO departmentDTO );

    void updateDepartment(Long id, RequestDepartmentDTO departmentDTO);

    void statusUpdateDepartment ( Long id );

    Set<ResponseDepartmentDTO> getAllDepartment();
}
