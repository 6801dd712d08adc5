/*
 * JPA entity for ECO_INFO rows, with a unique required ecoCode, an ecoName and an active flag.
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
@Table(name = "ECO_INFO")
public class EcoInfo extends BaseEntity {

    @Column(name = "eco_code", nullable = false, unique = true)
    private String ecoCode;

    private String ecoName;

    /**
     * This is a primitive boolean column, so new instances default to false until it is set.
     */
    private boolean active;
}
