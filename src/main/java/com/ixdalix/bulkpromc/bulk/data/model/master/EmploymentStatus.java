/*
 * JPA entity for EMPLOYMENT_STATUSES, mapping empmentCode and empmentDesc to explicit columns plus
 * an active flag.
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
@Table(name = "EMPLOYMENT_STATUSES")
public class EmploymentStatus extends BaseEntity  {

    /**
     * This column is unique and non-null in the generated schema, while empmentDesc below has no
     * such constraint and may be null.
     */
    @Column(name = "empment_code", nullable = false, unique = true)
    private String empmentCode;

    @Column(name = "empment_desc")
    private String empmentDesc; 

    private boolean active;
}
