package net.obnevex.protos.customers.invoices.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvcCustomerPieceType")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoInvcCustomerPieceType extends MongoAppEntity {
    private String refNumberFormat;

    private Long lastNumber;

    private boolean affectsInventory;
    private boolean affectsAccounts;

    private InvcPieceKind pieceKind;
}
