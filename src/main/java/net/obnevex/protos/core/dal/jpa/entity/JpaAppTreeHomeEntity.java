/*
 * Tree entity that also carries a home-institution reference, embedded with the same h_inst_
 * column prefix as the non-tree home entity.
 */
package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.MappedSuperclass;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Getter
@Setter
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
@MappedSuperclass
public abstract class JpaAppTreeHomeEntity extends JpaAppTreeEntity {

    @Embedded
    @EmbeddedColumnNaming("h_inst_%s")
    @RequiredType(AppHomeInstitutionRef.class)
    private JpaAppEntityRefEmbeddable homeInstitution;

}
