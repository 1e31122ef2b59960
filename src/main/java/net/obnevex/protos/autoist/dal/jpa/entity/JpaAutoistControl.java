/*
 * Maps a JPA entity named AutoistControl that adds a supplier reference and two flags to the
 * inherited tree entity; Lombok's generated equality also compares the superclass fields.
 */
package net.obnevex.protos.autoist.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("Autoist")
@Entity(name = "AutoistControl")
public class JpaAutoistControl extends JpaAppTreeEntity {

    /**
     * Each column of the embeddable is named through supplier_%s, so all of them carry a supplier_
     * prefix.
     */
    @Embedded
    @EmbeddedColumnNaming("supplier_%s")
    @RequiredType(InvcSupplierRef.class)
    private JpaAppEntityRefEmbeddable supplier;
    /**
     * These flags are primitives, so they default to false and can never be null.
     */
    private boolean data;
    private boolean voice;
}
