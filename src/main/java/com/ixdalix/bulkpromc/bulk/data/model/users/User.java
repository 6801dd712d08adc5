/*
 * Defines a JPA entity for a staff account that also serves Spring Security directly as its
 * UserDetails, so the same object is loaded by the user-details service, checked by the
 * authentication provider and placed in the security context by the JWT filter. It links to a
 * department, a branch and a sub-branch through foreign keys, owns its roles (which cascade with
 * it) and is the target of the remarks that refer back to it.
 */
package com.ixdalix.bulkpromc.bulk.data.model.users;

import com.ixdalix.bulkpromc.bulk.data.model.common.BaseEntity;
import com.ixdalix.bulkpromc.bulk.data.model.enums.Status;
import com.ixdalix.bulkpromc.bulk.data.model.enums.UserStatus;
import com.ixdalix.bulkpromc.bulk.data.model.enums.UserType;
import com.ixdalix.bulkpromc.bulk.data.model.master.BranchInfo;
import com.ixdalix.bulkpromc.bulk.data.model.master.Department;
import com.ixdalix.bulkpromc.bulk.data.model.master.SubBranchInfo;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * A bank staff account. Its authorities are the user type's name plus each role's permission
 * name.
 */
@Entity
@Table(name = "USERS")
@SuperBuilder
@Getter
@Setter
@NoArgsConstructor
public class User extends BaseEntity implements UserDetails {

    /**
     * userId is the login name: getUsername returns it, the user-details service looks users up by
     * it, and it becomes the JWT subject when this user is passed to token generation. The unique
     * constraint keeps that lookup to a single row.
     */
    @Column(name = "user_id", unique = true)
    private String userId;

    /**
     * Holds the encoded password that the BCrypt-backed provider compares against the submitted
     * one.
     */
    private String password;

    private String email;

    private String fullName;

    private String flexCubeUbsId;

    private String employeeId;

    @ManyToOne
    @JoinColumn(name = "fk_department_id")
    private Department department;

    @ManyToOne
    @JoinColumn(name = "fk_branch_id")
    private BranchInfo branchInfo;

    @ManyToOne
    @JoinColumn(name = "fk_sub_branch_id")
    private SubBranchInfo subBranchInfo;

    /**
     * The enum is stored as its constant's name, and getAuthorities also uses that name as an
     * authority, so renaming a constant changes both the stored text and the authority string.
     */
    @Enumerated(EnumType.STRING)
    private UserType userType;

    @Enumerated(EnumType.STRING)
    private UserStatus userStatus;

    @Enumerated(EnumType.STRING)
    private Status status;

    private Integer modNo;

    /**
     * Loaded eagerly, since the token filter reads the authorities outside any request session.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "fk_user_id")
    private List<Role> roles;

    /**
     * Remark's user field owns this link, so saving a User does not write it. Builder.Default
     * makes builder-made users start with an empty set instead of null.
     */
    @OneToMany(mappedBy = "user")
    @Builder.Default
    private Set<Remark> remarks = new HashSet<>();

    @Override
    public Collection<? extends GrantedAuthority> getAuthorities() {
        // The user type comes first, then one authority per role in list order, with duplicates
        // kept; for example, an IT_ADMIN user holding the ADMIN role yields [IT_ADMIN, ADMIN].
        List<GrantedAuthority> authorities = new ArrayList<>();
        authorities.add(new SimpleGrantedAuthority(userType.name()));
        roles.forEach(role -> authorities.add(new SimpleGrantedAuthority(role.getName().name())));
        return authorities;
    }

    @Override
    public String getUsername() {
        // Spring Security treats userId as the username, which matches the key the user-details
        // service and the Redis cache use.
        return userId;
    }
}
