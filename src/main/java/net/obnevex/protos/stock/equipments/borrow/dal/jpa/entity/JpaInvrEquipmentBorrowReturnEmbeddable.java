/*
 * Records when a borrowed item came back and links that return to a status log entry, stored as
 * columns of whichever entity embeds it.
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

@Embeddable
@Data
public class JpaInvrEquipmentBorrowReturnEmbeddable {
    @Temporal(TemporalType.TIMESTAMP)
    private Instant returnDate;
    /**
     * The return_log_ pattern keeps these columns distinct from the request_log_ ones, so the
     * reference's id lands in return_log_id.
     */
    @Embedded
    @EmbeddedColumnNaming("return_log_%s")
    @RequiredType(InvrEquipmentStatusLogRef.class)
    private JpaAppEntityRefEmbeddable returnLog;
}
