/*
 * Maps a course plan as the JPA entity EduCoursePlan on the shared tree home entity base. Eight
 * references to other records share one generic reference embeddable, each tagged with the ref
 * type it is declared for. Further embeddables store group counts, weekly load, evaluation,
 * credit, plan limits and evaluated data inline in the plan's own table. Lombok generates
 * accessors, and equals and hashCode over these fields plus the superclass's.
 */
package net.obnevex.protos.edu.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.edu.dal.jpa.model.JpaEduCoursePlanCreditEmbeddable;
import net.obnevex.protos.edu.dal.jpa.model.JpaEduCoursePlanEvaluatedEmbeddable;
import net.obnevex.protos.edu.dal.jpa.model.JpaEduCoursePlanEvaluationEmbeddale;
import net.obnevex.protos.edu.dal.jpa.model.JpaEduCoursePlanGroupCountEmbeddable;
import net.obnevex.protos.edu.dal.jpa.model.JpaEduCoursePlanPlanLimitsEmbeddable;
import net.obnevex.protos.edu.dal.jpa.model.JpaEduCoursePlanWeekLoadEmbeddable;
import net.obnevex.protos.edu.infra.model.EduLoad;
import net.obnevex.protos.edu.infra.ref.EduCourseGroupRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanSyllabusRef;
import net.obnevex.protos.edu.infra.ref.EduDisciplineRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramLevelRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Course Plan
 */

@ForModule("Edu")
@Entity(name = "EduCoursePlan")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaEduCoursePlan extends JpaAppTreeHomeEntity {

    /**
     * Hibernate substitutes each embeddable column name for %s, so this reference gets
     * period_-prefixed columns. The same embeddable type is embedded eight times, and these
     * distinct prefixes keep their columns from colliding.
     */
    @EmbeddedColumnNaming("period_%s")
    @RequiredType(EduPeriodRef.class)
    @Embedded
    private JpaAppEntityRefEmbeddable period;
    @EmbeddedColumnNaming("department_%s")
    @RequiredType(AppInstitutionDepartmentRef.class)
    @Embedded
    private JpaAppEntityRefEmbeddable department;
    @EmbeddedColumnNaming("program_%s")
    @RequiredType(EduProgramRef.class)
    @Embedded
    private JpaAppEntityRefEmbeddable program;
    @EmbeddedColumnNaming("programLevel_%s")
    @RequiredType(EduProgramLevelRef.class)
    @Embedded
    private JpaAppEntityRefEmbeddable programLevel;
    /**
     * Tagged with the course plan ref type, the only reference here that points at a record of the
     * entity's own kind.
     */
    @EmbeddedColumnNaming("delegate_%s")
    @RequiredType(EduCoursePlanRef.class)
    @Embedded
    private JpaAppEntityRefEmbeddable delegate;
    @EmbeddedColumnNaming("discipline_%s")
    @RequiredType(EduDisciplineRef.class)
    @Embedded
    private JpaAppEntityRefEmbeddable discipline;
    @EmbeddedColumnNaming("courseGroup_%s")
    @RequiredType(EduCourseGroupRef.class)
    @Embedded
    private JpaAppEntityRefEmbeddable courseGroup;
    @EmbeddedColumnNaming("syllabus_%s")
    @RequiredType(EduCoursePlanSyllabusRef.class)
    @Embedded
    private JpaAppEntityRefEmbeddable syllabus;
    /**
     * A primitive int, so an unset position reads as 0 rather than null.
     */
    private int position;
    /**
     * The label strings live in a separate collection table and are loaded with every plan; as a
     * Set, each label appears at most once per plan.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private Set<String> labels;
    /**
     * The only embedded value without a prefix, so its columns keep the names EduLoad itself
     * defines.
     */
    @Embedded
    private EduLoad load;
    @Embedded
    @EmbeddedColumnNaming("group_count_%s")
    private JpaEduCoursePlanGroupCountEmbeddable groupCount;
    @Embedded
    @EmbeddedColumnNaming("week_load_%s")
    private JpaEduCoursePlanWeekLoadEmbeddable weekLoad;
    @Embedded
    @EmbeddedColumnNaming("evaluation_%s")
    private JpaEduCoursePlanEvaluationEmbeddale evaluation;
    @Embedded
    @EmbeddedColumnNaming("credit_%s")
    private JpaEduCoursePlanCreditEmbeddable credit;
    /**
     * The prefix is limits_, not the field name, so plan limit columns read as limits_ followed by
     * the embeddable's column name.
     */
    @Embedded
    @EmbeddedColumnNaming("limits_%s")
    private JpaEduCoursePlanPlanLimitsEmbeddable planLimits;
    @Embedded
    @EmbeddedColumnNaming("evaluated_%s")
    private JpaEduCoursePlanEvaluatedEmbeddable evaluated;

    /**
     * JPA uses this no-argument constructor to instantiate the entity when loading rows.
     */
    public JpaEduCoursePlan() {
    }
}
