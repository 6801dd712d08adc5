/*
 * JPA entity for CUSTOMER_CATEGORIES, mapping catgCode and catgDesc to explicit columns plus an
 * active flag.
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
@Table(name = "CUSTOMER_CATEGORIES")
public class CustomerCategory extends BaseEntity {

    /**
     * This column is NOT NULL and UNIQUE in the generated schema, so the database rejects an
     * insert that repeats an existing code.
     */
    @Column(name = "catg_code", nullable = false, unique = true)
    private String catgCode;

    @Column(name = "catg_desc")
    private String catgDesc;

    private boolean active;
}
