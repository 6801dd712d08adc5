/*
 * Spring Data JPA repository for BranchInfo entities with Long ids, adding a lookup by branch
 * code.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.master;

import com.ixdalix.bulkpromc.bulk.data.model.master.BranchInfo;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface BranchInfoRepository extends JpaRepository<BranchInfo, Long> {

    /**
     * Derived query; if more than one row matches, Spring Data raises an error.
     */
    Optional<BranchInfo> findByBranchCode(String branchCode);
}
