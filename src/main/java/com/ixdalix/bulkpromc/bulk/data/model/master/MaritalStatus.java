/*
 * JPA entity for MARITAL_STATUSES, pairing a unique required maritStat with an optional maritDesc
 * and an active flag.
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
@Table(name = "MARITAL_STATUSES")
public class MaritalStatus extends BaseEntity {

    @Column(name = "marit_stat", nullable = false, unique = true)
    private String maritStat;

    @Column(name = "marit_desc")
    private String maritDesc;

    private boolean active;
}
