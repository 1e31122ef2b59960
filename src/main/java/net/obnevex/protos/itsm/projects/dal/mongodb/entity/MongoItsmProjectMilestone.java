/*
 * Maps a project milestone to the "ItsmProjectMilestone" collection, adding a reference to its
 * project and a lifecycle value to the inherited tree-home entity; Lombok's equality covers
 * superclass fields.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeHomeEntity;
import net.obnevex.protos.core.infra.model.info.SimpleItemLifecycleType;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("ItsmProjectMilestone")
public class MongoItsmProjectMilestone extends MongoAppTreeHomeEntity {
    private ItsmProjectRef project;
    private SimpleItemLifecycleType lifecycle;
}
