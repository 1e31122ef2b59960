package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Mapped superclass that holds only the id, for entities that carry none of JpaAppEntity's
 * tenant, names and trace columns.
 */
@Getter
@Setter
@NoArgsConstructor
@ToString
@EqualsAndHashCode
@MappedSuperclass
public abstract class JpaAppMinimalEntity {
    @Id
    private String id;
}
