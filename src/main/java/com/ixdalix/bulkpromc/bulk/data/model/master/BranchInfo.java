/*
 * JPA entity for BRANCH_INFO, where each row has a unique non-null branchCode, an optional
 * branchName and an active flag.
 */
package com.ixdalix.bulkpromc.bulk.data.model.master;

import com.ixdalix.bulkpromc.bulk.data.model.common.BaseEntity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

@Getter
@Setter
@NoArgsConstructor
@SuperBuilder
@Entity
@Table(name = "BRANCH_INFO")
public class BranchInfo extends BaseEntity {

    @Column(name = "branch_code", nullable = false, unique = true)
    private String branchCode;

    private String branchName;

    private boolean active;
}
