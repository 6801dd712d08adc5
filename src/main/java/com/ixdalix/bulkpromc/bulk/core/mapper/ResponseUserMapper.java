/*
 * Converts a User entity into the ResponseUserDTO sent back to a logged-in caller. As a Spring
 * bean that is also a Function, it can be injected wherever a User needs to be mapped.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper;

import com.ixdalix.bulkpromc.bulk.core.dto.auth.ResponseUserDTO;
import com.ixdalix.bulkpromc.bulk.data.model.users.User;

import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * Maps a logged-in user to its response; branchCode is null for a user with no branch.
 */
@Component
public class ResponseUserMapper implements Function<User, ResponseUserDTO> {
    @Override
    public ResponseUserDTO apply(User user) {
        // A null user gives null instead of throwing; otherwise the DTO carries the id, branch
        // code, name, email, the user type's enum name, and role names collected into a set, so
        // duplicate names appear once and the order is not fixed.
        return user == null ? null
                : new ResponseUserDTO(user.getId(),
                user.getBranchInfo() == null ? null : user.getBranchInfo().getBranchCode(),
                user.getFullName(), user.getEmail(), user.getUserType().name(),
                user.getRoles().stream().map(role -> role.getName().name()).collect(Collectors.toSet()));
    }
}
