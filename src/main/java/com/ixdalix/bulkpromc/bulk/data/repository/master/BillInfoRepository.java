/*
 * Spring Data JPA repository for BillInfo entities with Long ids, adding a lookup by bill code.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.master;

import com.ixdalix.bulkpromc.bulk.data.model.master.BillInfo;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface BillInfoRepository extends JpaRepository<BillInfo, Long> {
  /**
   * Returns an empty Optional when no row has this code.
   */
  Optional<BillInfo> findByBillCode(String billCode);
}
