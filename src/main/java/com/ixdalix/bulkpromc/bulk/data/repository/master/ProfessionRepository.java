package com.ixdalix.bulkpromc.bulk.data.repository.master;

import com.ixdalix.bulkpromc.bulk.data.model.master.Profession;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

/**
 * Repository for {@link Profession} entity.
 */
@Repository
public interface ProfessionRepository extends JpaRepository<Profession, Long> {

    /**
     * Find profession by exact name.
     */
    Optional<Profession> findByName(String name);
}
