/*
 * MongoDB document in the ItsmProjectMember collection, holding the project, user and role refs as
 * nested values instead of prefixed columns.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRoleRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("ItsmProjectMember")
public class MongoItsmProjectMember extends MongoAppEntity {
    /**
     * Field names become document keys, so renaming a field leaves values in older documents
     * unmapped.
     */
    private ItsmProjectRef project;
    private AppUserRef user;
    private ItsmProjectRoleRef role;
}
