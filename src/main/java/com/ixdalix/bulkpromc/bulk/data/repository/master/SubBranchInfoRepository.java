/*
 * Spring Data JPA repository for SubBranchInfo entities with Long ids, adding a lookup by
 * sub-branch code.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.master;

import com.ixdalix.bulkpromc.bulk.data.model.master.SubBranchInfo;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SubBranchInfoRepository extends JpaRepository<SubBranchInfo, Long> {
  /**
   * Exact match on subBrCode, returning an empty Optional when none matches.
   */
  Optional<SubBranchInfo> findBySubBrCode(String subBrCode);
}
