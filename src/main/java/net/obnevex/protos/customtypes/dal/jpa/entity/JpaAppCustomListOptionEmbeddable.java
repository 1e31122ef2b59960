/*
 * JPA embeddable pairing an option id with its label; Lombok generates accessors, field-based
 * equality and the no-argument constructor JPA needs.
 */
package net.obnevex.protos.customtypes.dal.jpa.entity;

import jakarta.persistence.Embeddable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Embeddable
@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class JpaAppCustomListOptionEmbeddable {
    private String id;
    private String label;
}
