/*
 * JPA entity for the ATTACHMENTS table holding an attachment's path, type and name as strings,
 * with the id and the maker and checker audit fields inherited from BaseEntity.
 */
package com.ixdalix.bulkpromc.bulk.data.model.common;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

@Entity
@Getter
@Setter
@NoArgsConstructor
@SuperBuilder
@Table( name = "ATTACHMENTS")
public class Attachment extends BaseEntity {

    private String path;

    private String type;
    private String name;

}
