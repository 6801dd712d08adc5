/*
 * JPA entity for the ROLES table, storing one Permission value per role and inheriting
 * BaseEntity's mapping.
 */
package com.ixdalix.bulkpromc.bulk.data.model.users;

import com.ixdalix.bulkpromc.bulk.data.model.common.BaseEntity;
import com.ixdalix.bulkpromc.bulk.data.model.enums.Permission;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

@Entity
@Table(name = "ROLES")
@SuperBuilder
@Getter
@Setter
@NoArgsConstructor
public class Role extends BaseEntity {

	/**
	 * STRING stores the constant's name, so reordering Permission is harmless but renaming a
	 * constant breaks existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "name")
	private Permission name;
}
