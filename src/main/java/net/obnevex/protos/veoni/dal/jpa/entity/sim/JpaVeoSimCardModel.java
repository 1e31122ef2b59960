/*
 * Maps a SIM card model as a JpaAppTreeEntity row in the VeoSimCardModel table. It adds an
 * embedded supplier reference and two boolean flags named data and voice.
 */
package net.obnevex.protos.veoni.dal.jpa.entity.sim;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("FleetViewManager")
@Entity(name = "VeoSimCardModel")
@Table(name = "VeoSimCardModel")
@Getter @Setter @ToString @EqualsAndHashCode(callSuper = true)
public class JpaVeoSimCardModel extends JpaAppTreeEntity {
    /**
     * Columns of the embedded reference are named supplier_ followed by each embeddable column
     * name, the same scheme JpaVeoSimCard uses.
     */
    @Embedded
    @EmbeddedColumnNaming("supplier_%s")
    @RequiredType(InvcSupplierRef.class)
    private JpaAppEntityRefEmbeddable supplier;
    /**
     * Primitive flags that default to false and mirror the data and voice fields on JpaVeoSimCard.
     */
    private boolean data;
    private boolean voice;
}
