/*
 * Maps a bank account onto the MongoDB collection FncBankAccount, storing its rib and swift
 * strings with references to its bank, currency and account type.
 */
package net.obnevex.protos.banks.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.banks.infra.ref.FncBankAccountTypeRef;
import net.obnevex.protos.banks.infra.ref.FncBankRef;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * The equals and hashCode that Lombok generates include inherited fields, because callSuper is
 * true.
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document(value = "FncBankAccount")
public class MongoFncBankAccount extends MongoAppHomeEntity {
    private String rib;
    private String swift;
    private FncBankRef bank;
    private AppEntityRef currency;
    private FncBankAccountTypeRef accountType;
    private String photo;
}
