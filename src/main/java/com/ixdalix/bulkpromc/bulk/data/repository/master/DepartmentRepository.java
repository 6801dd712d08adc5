/*
 * Spring Data JPA repository for Department entities with Long ids, adding a lookup by department
 * code.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.master;

import com.ixdalix.bulkpromc.bulk.data.model.master.Department;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface DepartmentRepository extends JpaRepository<Department, Long> {
    /**
     * Exact match on deptCode, returning an empty Optional when none matches.
     */
    Optional<Department> findByDeptCode(String deptCode);
}
