/*
 * Implements the custom user queries with the JPA Criteria API through an injected EntityManager.
 * findUsersByCriteria applies an optional case-insensitive text filter over first name, last name,
 * email and phone number and returns the matching users. checkForDuplicateUser counts users who
 * share any non-null userId, flexCubeUbsId or employeeId and reduces the count to DUPLICATE or
 * NO_DUPLICATE. Each call builds fresh criteria objects, and the class holds no state beyond the
 * EntityManager.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.users;

import com.ixdalix.bulkpromc.bulk.core.dto.request.UserInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.specification.SearchUserDTO;
import com.ixdalix.bulkpromc.bulk.data.model.users.User;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Repository;

@Slf4j
@Repository
@RequiredArgsConstructor
public class UserRepositoryCustomImpl implements UserRepositoryCustom {

    /**
     * Set once through the Lombok-generated constructor and used to build and run every criteria
     * query.
     */
    @PersistenceContext
    private final EntityManager entityManager;

    @Override
    public List<User> findUsersByCriteria(SearchUserDTO filter) {
        // A null filter yields an empty list rather than all users.
        if (filter == null) {
            return new ArrayList<>();
        }

        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        CriteriaQuery<User> cq = cb.createQuery(User.class);
        Root<User> root = cq.from(User.class);

        List<Predicate> predicates = new ArrayList<>();

        // If a global search value is provided, search across multiple fields
        if (filter.search() != null && !filter.search().isBlank()) {
            // Trimmed and lower-cased once so each LIKE compares against lower(column) without
            // regard to case; for example, the search " Ann " becomes "%ann%" and matches a
            // firstName of "Joanne".
            String sv = filter.search().trim().toLowerCase();
            Predicate firstNamePredicate = cb.like(cb.lower(root.get("firstName")), "%" + sv + "%");

            Predicate lastNamePredicate = cb.like(cb.lower(root.get("lastName")), "%" + sv + "%");
            Predicate emailPredicate = cb.like(cb.lower(root.get("email")), "%" + sv + "%");
            Predicate phoneNumberPredicate = cb.like(cb.lower(root.get("phoneNumber")), "%" + sv + "%");
            // The four field tests are ORed into one predicate, so a user matches when any of
            // those fields contains the text.
            predicates.add(cb.or(firstNamePredicate, lastNamePredicate, emailPredicate, phoneNumberPredicate));
        }

        if (filter.userType() != null) {
        }

        // With no predicates, where() receives an empty array and leaves the query unrestricted,
        // so a non-null filter with a blank search returns every user.
        cq.where(predicates.toArray(new Predicate[0]));

        return entityManager.createQuery(cq).getResultList();
    }

    @Override
    public String checkForDuplicateUser(UserInfoDTO dto) {
        // A null DTO counts as no duplicate, the same as a DTO whose three identifiers are all
        // null.
        if (dto == null) {
            return "NO_DUPLICATE";
        }

        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        CriteriaQuery<Long> cq = cb.createQuery(Long.class);
        Root<User> root = cq.from(User.class);

        List<Predicate> predicates = new ArrayList<>();

        // Check for duplicates based on user ID, flexcube ID, and employee ID
        if (dto.userId() != null) {
            predicates.add(cb.equal(root.get("userId"), dto.userId()));
        }
        if (dto.flexcubeId() != null) {
            predicates.add(cb.equal(root.get("flexCubeUbsId"), dto.flexcubeId()));
        }
        if (dto.employeeId() != null) {
            predicates.add(cb.equal(root.get("employeeId"), dto.employeeId()));
        }

        // If no predicates were added, treat as no duplicate
        if (predicates.isEmpty()) {
            return "NO_DUPLICATE";
        }

        // Counts users matching any supplied identifier; for example, userId "u1" and employeeId
        // "E7" count rows where userId = "u1" or employeeId = "E7".
        cq.select(cb.count(root)).where(cb.or(predicates.toArray(new Predicate[0])));
        // A count query always yields one row, so getSingleResult returns 0 rather than failing
        // when nothing matches.
        Long duplicateCount = entityManager.createQuery(cq).getSingleResult();

        // Any positive count, whether one or many, maps to DUPLICATE; callers learn only that a
        // clash exists, not which field caused it.
        if (duplicateCount > 0) {
            return "DUPLICATE";
        } else {
            return "NO_DUPLICATE";
        }
    }
}
