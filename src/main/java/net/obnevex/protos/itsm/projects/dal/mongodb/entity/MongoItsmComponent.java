/*
 * Maps documents of the ItsmComponent MongoDB collection, linking a component to its project and
 * to contact and addressee parties, each given as an institution reference plus an identity
 * reference.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("ItsmComponent")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmComponent extends MongoAppTreeHomeEntity {
    private ItsmProjectRef project;
    private AppInstitutionRef contactInstitution;
    private AppIdentityRef contactIdentity;
    private AppInstitutionRef addresseeInstitution;
    private AppIdentityRef addresseeIdentity;
}
