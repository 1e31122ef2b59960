/*
 * Holds the moment the equipment was handed out and a reference to the matching equipment status
 * log entry. Its columns are stored in the table of the borrow entity that embeds it.
 */
package net.obnevex.protos.stock.equipments.borrow.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusLogRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@Embeddable
public class JpaInvrEquipmentBorrowFollowupEmbeddable {

    /**
     * Stored as a timestamp column.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Instant borrowDate;

    /**
     * The borrow_log_ prefix keeps this ref's columns distinct from the other refs in the owning
     * table.
     */
    @Embedded
    @EmbeddedColumnNaming("borrow_log_%s")
    @RequiredType(value = InvrEquipmentStatusLogRef.class)
    private JpaAppEntityRefEmbeddable borrowLog;

}
