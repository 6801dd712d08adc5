/*
 * JPA entity for DEPARTMENTS, holding a unique required deptCode, a deptDescription and an active
 * flag.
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
@Table(name = "DEPARTMENTS")
public class Department extends BaseEntity {

    @Column(name = "dept_code", nullable = false, unique = true)
    private String deptCode;

    private String deptDescription;

    private boolean active;
}
