/*
 * Maps a project to documents in the "ItsmProject" MongoDB collection, adding contact and
 * addressee references, active milestone, phase, permissions and schedule data to the inherited
 * tree-name entity; Lombok's toString, equals and hashCode include superclass fields.
 */
package net.obnevex.protos.itsm.projects.dal.mongodb.entity;

import java.time.Instant;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeNameEntity;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectPhaseRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("ItsmProject")
public class MongoItsmProject extends MongoAppTreeNameEntity {

    private AppInstitutionRef contactInstitution;
    private AppIdentityRef contactIdentity;
    private AppInstitutionRef addresseeInstitution;
    private AppIdentityRef addresseeIdentity;
    private ItsmProjectMilestoneRef activeMilestone;
    private AppPermissionsInfo permissions;
    private ItsmProjectPhaseRef phase;
    private Instant startDate;
    private Instant endDate;
    /**
     * Primitives, so a new instance holds 0 for both and they can never be null, unlike startDate
     * and endDate, which stay null until set.
     */
    private double progress;
    private long issuesSequenceValue;

}
