/*
 * Maps a student milestone to the "EduStudentMilestone" collection, linking an identity to a
 * program, level, type, institution, status and appreciation through references, with a rank, a
 * score and a date range. MongoEduStudentMilestoneRepo filters on these fields by their names, so
 * renaming one means changing the matching query string.
 */
package net.obnevex.protos.edu.dal.mongodb.entity;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.edu.infra.ref.EduCurriculumAppreciationRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionStatusRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("EduStudentMilestone")
public class MongoEduStudentMilestone extends MongoAppHomeEntity {
    private AppIdentityRef identity;
    /**
     * Primitive, so it defaults to 0 when unset, unlike score, which can be null.
     */
    private int rank;
    private Double score;
    private EduProgramLevelRef programLevel;
    private EduStudentSubscriptionStatusRef status;
    private EduProgramRef program;
    private AppInstitutionRef institution;
    private EduProgramTypeRef programType;
    private EduCurriculumAppreciationRef curriculumAppreciation;
    private LocalDate from;
    private LocalDate to;
}
