/*
 * JPA entity for the ADDRESS_DISTRICTS table, holding a required unique name plus an active flag.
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
@Table(name = "ADDRESS_DISTRICTS")
public class AddressDistrict extends BaseEntity {

    @Column(name = "name", nullable = false, unique = true)
    private String name;

    /**
     * This is a primitive boolean, so a builder-made or no-arg instance starts inactive (false)
     * unless it is set.
     */
    private boolean active;
}
