/*
 * Maps an accounting account to the MongoDB collection "AccAccount", adding a description, account
 * group, currency, currency type, smallest fraction and notes to the state inherited from
 * MongoAppTreeEntity.
 */
package net.obnevex.protos.dal.mongodb.entity;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.accounting.infra.ref.AccountGroupRef;
import net.obnevex.protos.accounting.infra.ref.SmallFractTypeRef;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.RequiredTypeName;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Lombok generates private fields, getters and setters; equals, hashCode and toString call super,
 * so two accounts compare equal only when their inherited fields match too.
 */
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("AccAccount")
public class MongoAccAccount extends MongoAppTreeEntity {

    private String description;
    private AccountGroupRef accountGroup;
    @RequiredTypeName("FncCurrency")
    private FncCurrencyRef currency;
    @RequiredTypeName("FncCurrencyType")
    private FncCurrencyTypeRef currencyType;
    private SmallFractTypeRef smallestFraction;
    private String notes;
}
