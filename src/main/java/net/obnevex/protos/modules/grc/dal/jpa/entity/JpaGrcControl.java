/*
 * JPA entity stored under the entity name GrcControl, extending the tree entity base with a
 * supplier reference kept in embedded columns and two boolean flags.
 */
package net.obnevex.protos.modules.grc.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@ForModule("Grc")
@Entity(name = "GrcControl")
public class JpaGrcControl extends JpaAppTreeEntity {
    /**
     * The embeddable's column names are put into the supplier_%s pattern, so each one gets a
     * supplier_ prefix in this entity's table.
     */
    @Embedded
    @EmbeddedColumnNaming("supplier_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable supplier;


    private boolean data;
    private boolean voice;
}
