/*
 * Records how much of one intervention item an intervention uses, as two embedded references kept
 * in separate column sets by their prefixes, plus a quantity.
 */
package net.obnevex.protos.veoni.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoInterventionItemMapping")
@Table(name = "VeoInterventionItemMapping")
public class JpaVeoInterventionItemMapping extends JpaAppEntity {

    @Embedded
    @EmbeddedColumnNaming("intervention_%s")
    @RequiredType(VeoInterventionRef.class)
    private JpaAppEntityRefEmbeddable intervention;

    /**
     * The prefix keeps this reference's columns apart from those of intervention, so an embeddable
     * column x is stored as intervention_item_x.
     */
    @Embedded
    @EmbeddedColumnNaming("intervention_item_%s")
    @RequiredType(VeoInterventionItemRef.class)
    private JpaAppEntityRefEmbeddable interventionItem;


    /**
     * Because this is a primitive double, a new mapping starts at 0 and a NULL column value cannot
     * be set into it; fractional quantities such as 1.5 are kept.
     */
    @Column
    private double quantity;
}
