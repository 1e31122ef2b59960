/*
 * Keeps an identity as a document in the AppIdentity collection; Lombok generates accessors, and
 * equality and toString also cover the inherited entity fields.
 */
package net.obnevex.protos.identities.dal.mongodb.entity;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.shared.AppContactInfo;
import net.obnevex.protos.identities.infra.model.AppIdentityExt;
import net.obnevex.protos.identities.infra.model.AppIdentityKeyInfo;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Stored form of AppIdentity, also embedded as the identity snapshot of other modules' documents.
 */
@Document("AppIdentity")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoAppIdentity extends MongoAppEntity {
    /**
     * A list, so one identity can hold several keys, each naming its own key type.
     */
    private List<AppIdentityKeyInfo> identities;
    private AppUserRef user;
    private String photo;
    private AppPersonInfo person;
    private AppContactInfo contact;
    /**
     * Each AppIdentityExt value records its own type name, which readers use to choose its
     * subclass.
     */
    private Map<String, AppIdentityExt> info;
}
