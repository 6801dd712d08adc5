/*
 * JPA entity for the SUB_BRANCH_INFO table, extending BaseEntity with Lombok accessors, a no-arg
 * constructor and a builder.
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
@Table(name = "SUB_BRANCH_INFO")
@SuperBuilder
@Getter
@Setter
@NoArgsConstructor
public class SubBranchInfo extends BaseEntity {

	/**
	 * Code must be present and unique in the generated schema; duplicates fail on flush.
	 */
	@Column(nullable = false, unique = true, name = "sub_br_code")
	private String subBrCode;
	
	private String subBrName;

	private boolean active;
}
