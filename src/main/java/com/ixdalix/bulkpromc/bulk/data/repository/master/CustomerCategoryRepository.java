/*
 * Spring Data JPA repository for CustomerCategory entities with Long ids, adding a lookup by
 * category code.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.master;

import com.ixdalix.bulkpromc.bulk.data.model.master.CustomerCategory;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomerCategoryRepository extends JpaRepository<CustomerCategory, Long> {

    /**
     * Returns an empty Optional when no category has this catgCode.
     */
    Optional<CustomerCategory> findByCatgCode(String catgCode);

}
