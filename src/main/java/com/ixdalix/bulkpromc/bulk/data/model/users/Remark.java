/*
 * JPA entity for the REMARKS table holding free text, each row optionally linked to one User
 * through a foreign key.
 */
package com.ixdalix.bulkpromc.bulk.data.model.users;

import com.ixdalix.bulkpromc.bulk.data.model.common.BaseEntity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

@Entity
@Table(name = "REMARKS")
@SuperBuilder
@Getter
@Setter
@NoArgsConstructor
public class Remark extends BaseEntity {

	/**
	 * Length 512 sizes the generated column; longer text may be rejected by the database.
	 */
	@Column(length = 512, name = "description")
	private String description;

	/**
	 * ManyToOne loads eagerly by default and the join column allows null, so a remark may exist
	 * without a user.
	 */
	@ManyToOne
	@JoinColumn(name = "fk_user_id")
	private User user;
}
