/*
 * Spring Data JPA repository for EmploymentStatus entities with Long ids, adding a lookup by
 * empmentCode.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.master;

import com.ixdalix.bulkpromc.bulk.data.model.master.EmploymentStatus;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EmploymentStatusRepository extends JpaRepository<EmploymentStatus, Long> {

  /**
   * Exact-match derived query that returns an empty Optional when no status matches.
   */
  Optional<EmploymentStatus> findByEmpmentCode(String empmentCode);

}
