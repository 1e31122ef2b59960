/*
 * Persists a pairing of one subscription with one application user, each held as prefixed columns
 * of the row. It extends JpaAppTreeEntity, as JpaVeoSubscriptionType does.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.contract;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("FleetViewManager")
@Entity(name = "VeoSubscriptionUser")
@Table(name = "VeoSubscriptionUser")
public class JpaVeoSubscriptionUser extends JpaAppTreeEntity {
    /**
     * Typed by VeoSubscriptionRef. The subscription_ and user_ prefixes keep the two embedded
     * references from sharing column names.
     */
    @Embedded
    @EmbeddedColumnNaming("subscription_%s")
    @RequiredType(VeoSubscriptionRef.class)
    private JpaAppEntityRefEmbeddable subscription;

    /**
     * With no user set, every user_ column is null and the field reads back as null.
     */
    @Embedded
    @EmbeddedColumnNaming("user_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable user;
}
