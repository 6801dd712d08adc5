/*
 * JPA entity for the SECU_INFO table, extending BaseEntity and using Lombok for accessors, the JPA
 * no-arg constructor and a builder.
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

@Entity
@Table(name = "SECU_INFO")
@SuperBuilder
@Getter
@Setter
@NoArgsConstructor
public class SecuInfo extends BaseEntity{

	@Column(unique = true, nullable = false, name = "secu_code")
	private String secuCode;

	private String secuName;
	
	private boolean active;
}
