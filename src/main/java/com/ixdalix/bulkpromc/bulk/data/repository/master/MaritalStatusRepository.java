/*
 * Spring Data JPA repository for MaritalStatus entities with Long ids, adding a lookup by
 * maritStat.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.master;

import com.ixdalix.bulkpromc.bulk.data.model.master.MaritalStatus;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MaritalStatusRepository extends JpaRepository<MaritalStatus, Long> {

  /**
   * Returns an empty Optional when no row has this value.
   */
  Optional<MaritalStatus> findByMaritStat(String maritStat);

}
