/*
 * JPA entity for the PROFESSIONS table, built with Lombok's SuperBuilder so BaseEntity fields can
 * be set in the same builder.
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
@Table(name = "PROFESSIONS")
@SuperBuilder
@Getter
@Setter
@NoArgsConstructor
public class Profession extends BaseEntity {
	/**
	 * Generated schema makes names unique and required; a duplicate name fails when flushed.
	 */
	@Column(unique = true, nullable = false, name = "name")
	private String name;
	private boolean active;
}
