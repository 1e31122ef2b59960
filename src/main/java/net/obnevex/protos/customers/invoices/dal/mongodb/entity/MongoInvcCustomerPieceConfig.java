package net.obnevex.protos.customers.invoices.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvcCustomerPieceConfig")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoInvcCustomerPieceConfig extends MongoAppEntity {
    private boolean withVAT;

    private List<AccTaxRef> taxes;

    private InvcPieceKind pieceKind;

}
