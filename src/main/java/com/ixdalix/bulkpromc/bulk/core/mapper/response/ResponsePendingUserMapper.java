/*
 * Builds the outward view of a User: scalar identity fields pass straight through, linked
 * department, branch and sub-branch objects are reduced to their codes, enums become their
 * constant names, and the roles and remarks collections become sets. Remarks are converted by the
 * injected remark mapper, so that mapper must be available before this one can be used.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponsePendingUser;
import com.ixdalix.bulkpromc.bulk.data.model.users.User;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Component;

@Component
@AllArgsConstructor
public class ResponsePendingUserMapper implements Function<User, ResponsePendingUser> {
    /**
     * DateTimeFormatter is immutable and thread-safe, so this single instance can serve concurrent
     * calls on the shared component.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    private final ResponseRemarkUserMapper remarkPendingUserMapper;

    @Override
    public ResponsePendingUser apply(final User user) {
        // A null user maps to null instead of throwing, which lets callers map optional lookups
        // directly.
        if (user == null) {
            return null;
        }

        // The enabled slot is always the literal "true", whatever the user holds. userStatus,
        // status and userType must be non-null, or name() throws a NullPointerException. The roles
        // and remarks collections must also be non-null. Both are collected into sets, so two
        // roles with the same name collapse into one entry, and remarks whose converted records
        // have equal fields collapse as well.
        return new ResponsePendingUser(
            user.getId(),
            user.getUserId(),
            user.getEmail(),
            user.getFullName(),
            user.getFlexCubeUbsId(),
            user.getEmployeeId(),
            user.getDepartment() == null ? null : user.getDepartment().getDeptCode(),
            user.getBranchInfo() == null ? null : user.getBranchInfo().getBranchCode(),
            user.getSubBranchInfo() == null ? null : user.getSubBranchInfo().getSubBrCode(),
            "true",
            user.getUsermaker(),
            user.getUserchecker(),
            user.getUserStatus().name(),
            user.getStatus().name(),
            user.getUserType().name(),
            user.getRoles().stream().map(v -> v.getName().name()).collect(Collectors.toSet()),
            user.getMakerTime() == null ? null : user.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
            user.getCheckerTime() == null ? null : user.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
            user.getRemarks().stream().map(remarkPendingUserMapper).collect(Collectors.toSet()),
            user.getModNo()
        );
    }

}
