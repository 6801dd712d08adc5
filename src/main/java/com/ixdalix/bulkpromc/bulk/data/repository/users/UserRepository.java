/*
 * Spring Data JPA repository for User entities that combines derived and JPQL queries with the
 * criteria-based methods of UserRepositoryCustom, which Spring merges in from its Impl class.
 * Lookups by email and user id return Optionals. The duplicate checks test userId, flexCubeUbsId
 * and employeeId together.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.users;

import com.ixdalix.bulkpromc.bulk.core.dto.specification.UserInfo;
import com.ixdalix.bulkpromc.bulk.data.model.users.User;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends JpaRepository<User, Long>, UserRepositoryCustom {

    Optional<User> findByEmail(String email);

    Optional<User> findByUserId(String userId);

    /**
     * True when any one field matches, because the conditions are joined by OR; a null argument
     * compares as unknown in SQL, so it never matches.
     */
    @Query("""
            select (count(p) > 0) from User p
            where p.userId = ?1 or p.email = ?2 or p.flexCubeUbsId = ?3 or p.employeeId = ?4""")
    boolean existsByUserIdOrEmailOrFlexCubeUbsIdOrEmployeeId(String userId, String email, String flexCubeUbsId,
            String employeeId);

    /**
     * Applies the same OR test but leaves out email, and returns how many users share any of the
     * three identifiers; for example, one user matching userId and another matching employeeId
     * gives 2.
     */
    @Query("""
            SELECT COUNT(u) FROM User u \
            WHERE u.userId = :userId \
            OR u.flexCubeUbsId = :flexCubeUbsId \
            OR u.employeeId = :employeeId""")
    Long countDuplicates(@Param("userId") String userId, @Param("flexCubeUbsId") String flexCubeUbsId,
            @Param("employeeId") String employeeId);

    /**
     * The constructor expression builds UserInfo DTOs directly, loading only four columns for
     * every user, with no filter.
     */
    @Query("""
            SELECT new com.ixdalix.bulkpromc.bulk.core.dto.specification.UserInfo(\
            d.userId, d.fullName, d.flexCubeUbsId, d.employeeId \
            ) \
            FROM User d""")
    List<UserInfo> findSpecificationUserInfo();

    /**
     * Users whose linked branch has this code; users with no branch are excluded.
     */
    @Query("""
            select p from User p where p.branchInfo is not null and p.branchInfo.branchCode = :branchCode""")
    List<User> findByBranchInfoBranchCode(@Param("branchCode") String branchCode);

    /**
     * Exact match on usermaker; returns an empty list when no user matches.
     */
    @Query("""
            select p from User p where p.usermaker = :usermaker""")
    List<User> findByUsermaker(@Param("usermaker") String usermaker);

}
