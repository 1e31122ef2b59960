/*
 * JPA entity named InvcPieceStatus for stored piece statuses; it adds one enum type column to the
 * inherited named-entity columns.
 */
package net.obnevex.protos.invoices.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppNameEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.invoices.infra.model.InvcPieceStatusType;

@ForModule("Invoices")
@Entity(name = "InvcPieceStatus")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class JpaInvcPieceStatus extends JpaAppNameEntity {
    /**
     * Stored as the constant's name, not its position, so reordering enum constants is harmless,
     * but renaming one leaves existing rows unreadable as that constant.
     */
    @Enumerated(EnumType.STRING)
    private InvcPieceStatusType type;
}
