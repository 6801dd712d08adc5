/*
 * JPA entity for BILL_INFO rows, keyed by a required unique billCode, with billName and an active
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
@Table(name = "BILL_INFO")
public class BillInfo extends BaseEntity {

    @Column(name = "bill_code", nullable = false, unique = true)
    private String billCode;

    private String billName; 

    private boolean active;
}
