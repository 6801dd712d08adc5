/*
 * Spring Data JPA repository for SecuInfo entities with Long ids, adding a lookup by security
 * code.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.master;

import com.ixdalix.bulkpromc.bulk.data.model.master.SecuInfo;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SecuInfoRepository extends JpaRepository<SecuInfo, Long> {

    /**
     * Returns an empty Optional when no row has this secuCode.
     */
    Optional<SecuInfo> findBySecuCode(String secuCode);

}
