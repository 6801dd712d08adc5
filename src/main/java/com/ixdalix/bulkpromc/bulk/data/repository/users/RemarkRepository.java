package com.ixdalix.bulkpromc.bulk.data.repository.users;

import com.ixdalix.bulkpromc.bulk.data.model.users.Remark;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

/**
 * Repository for {@link Remark} entity.
 */
@Repository
public interface RemarkRepository extends JpaRepository<Remark, Long> {
}
