/*
 * Spring Data JPA repository for EcoInfo entities with Long ids, adding a lookup by eco code.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.master;

import com.ixdalix.bulkpromc.bulk.data.model.master.EcoInfo;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EcoInfoRepository extends JpaRepository<EcoInfo, Long> {

  /**
   * Returns an empty Optional when no row matches.
   */
  Optional<EcoInfo> findByEcoCode(String ecoCode);

}
