/*
 * Persists a subscription type with a price and a linked product. Like JpaVeoSubscriptionUser, it
 * extends JpaAppTreeEntity rather than JpaAppEntity.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.contract;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoSubscriptionType")
@Table(name = "VeoSubscriptionType")
public class JpaVeoSubscriptionType extends JpaAppTreeEntity {
    /**
     * BigDecimal keeps decimal amounts exact, where the double prices in JpaVeoFurniture and
     * JpaVeoSupplierPriceSetting can round.
     */
    private BigDecimal price;

    @Embedded
    @EmbeddedColumnNaming("product_%s")
    @RequiredType(InvrProductRef.class)
    private JpaAppEntityRefEmbeddable product;
}
