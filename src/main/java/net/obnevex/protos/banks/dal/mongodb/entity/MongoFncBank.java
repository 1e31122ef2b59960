/*
 * Maps a bank onto the MongoDB collection FncBank, adding contact, main-contact, bank-type and
 * photo fields to those inherited from MongoAppTreeHomeEntity.
 */
package net.obnevex.protos.banks.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.banks.infra.ref.FncBankTypeRef;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.shared.AppContactInfo;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document(value = "FncBank")
public class MongoFncBank extends MongoAppTreeHomeEntity {

    private AppContactInfo contact;
    private AppIdentityRef mainContact;
    /**
     * MongoFncBankRepo filters on this field by the name bankType, so renaming it breaks that
     * query.
     */
    @Summary private FncBankTypeRef bankType;
    private String photo;
    
}
