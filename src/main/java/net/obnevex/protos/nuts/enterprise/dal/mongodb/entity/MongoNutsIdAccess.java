/*
 * Holds one package-access record for MongoDB in the NutsIdAccess collection; Lombok generates
 * getters, setters and toString, and equality also compares the fields inherited from
 * MongoAppEntity.
 */
package net.obnevex.protos.nuts.enterprise.dal.mongodb.entity;

import java.time.Instant;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.model.ClientInfo;
import net.obnevex.protos.core.infra.model.HttpInfo;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageAccessPhase;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageAccessType;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageId;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "NutsIdAccess")
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
public class MongoNutsIdAccess extends MongoAppEntity {
    /**
     * Each new instance starts at "1.2"; the generated setter can replace it.
     */
    String serVersion = "1.2";
    PackageId packageId;
    String userMessage;
    String appMessage;
    PackageAccessType accessType;
    PackageAccessPhase accessPhase;
    ClientInfo clientInfo;
    HttpInfo http;
    Instant from;
    Instant to;
    /**
     * count and bulk are primitives, so they default to 0 and false and are never null.
     */
    long count;
    boolean bulk;
}
