package net.obnevex.protos.taxes.dal.mongodb.entity;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.taxes.infra.model.AccTaxAmountEnum;
import net.obnevex.protos.taxes.infra.model.AccTaxKind;
import net.obnevex.protos.taxes.infra.model.AccTaxType;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("AccTax")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Generated
public class MongoAccTax extends MongoAppEntity {
    private BigDecimal value;
    private int order;
    private AccTaxType type;
    private AccTaxAmountEnum forAmount;
    private AccTaxKind kind;
    private boolean appliesAbroad;
}
