/*
 * Mapped superclass that adds hierarchy information to JPA entities; its embedded fields become
 * columns named by the hierarchy_%s pattern in each subclass table.
 */
package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.MappedSuperclass;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Getter
@Setter
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
@MappedSuperclass
public abstract class JpaAppTreeEntity extends JpaAppEntity {

    @Embedded
    @EmbeddedColumnNaming("hierarchy_%s")
    private AppHierarchyInfo hierarchyInfo;
}
