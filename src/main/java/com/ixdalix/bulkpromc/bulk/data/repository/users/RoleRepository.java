/*
 * Spring Data JPA repository for Role entities with Long ids, exposing only the inherited CRUD and
 * paging methods.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.users;

import com.ixdalix.bulkpromc.bulk.data.model.users.Role;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface RoleRepository extends JpaRepository<Role, Long> {


}
