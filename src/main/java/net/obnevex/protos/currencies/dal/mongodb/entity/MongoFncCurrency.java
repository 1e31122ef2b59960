/*
 * Stored form of a currency in the FncCurrency collection, with Lombok-generated accessors and
 * equality that also compares the base entity's fields.
 */
package net.obnevex.protos.currencies.dal.mongodb.entity;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@lombok.Getter
@lombok.Setter
@lombok.ToString(callSuper = true)
@lombok.EqualsAndHashCode(callSuper = true)
@Document("FncCurrency")
public class MongoFncCurrency extends MongoAppEntity {

    private String symbol;
    /**
     * MongoFncCurrencyRepo filters on this exact field name, so renaming it breaks that query.
     */
    private FncCurrencyTypeRef currencyType;
    private String photo;
}
