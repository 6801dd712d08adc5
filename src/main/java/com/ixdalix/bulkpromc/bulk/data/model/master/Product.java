/*
 * JPA entity mapped to the PRODUCTS table, inheriting BaseEntity's mapping; Lombok supplies
 * accessors, the no-arg constructor JPA needs, and a builder that also sets inherited fields.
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
@Table(name = "PRODUCTS")
@SuperBuilder
@Getter
@Setter
@NoArgsConstructor
public class Product extends BaseEntity {

	/**
	 * When the schema is generated from this mapping, the column is unique and not null, so
	 * duplicate or missing codes fail on flush.
	 */
	@Column(unique = true, nullable = false, name = "product_code")
	private String productCode;
	
	@Column(name = "product_ccy")
	private String productCCY;

	@Column(name = "product_type")
	private String productType;

	private boolean active;
}
