/*
 * Spring Data JPA repository for AddressDistrict entities with Long ids, adding a lookup by name.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.master;

import com.ixdalix.bulkpromc.bulk.data.model.master.AddressDistrict;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AddressDistrictRepository extends JpaRepository<AddressDistrict, Long> {

    /**
     * Exact-match derived query that returns an empty Optional when no district has this name.
     */
    Optional<AddressDistrict> findByName(String name);

}
