/*
 * Persists a tracked issue as one row plus several side tables. Most links to other records (type,
 * status, people, classification values, task list, discussion) use the same reference embeddable.
 * Each of these gets its own column prefix through EmbeddedColumnNaming, so the repeated
 * embeddable does not clash within the row, and a RequiredType naming the kind of reference it
 * holds. Environment and link lists live in separate tables keyed by issue_id and load eagerly
 * together with the issue. Lombok generates the accessors, equals, hashCode and toString, and all
 * of them include the superclass state.
 */
package net.obnevex.protos.itsm.issuetracker.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeHomeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.dal.jpa.model.JpaWorkDurationEmbeddable;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueProgressStepLevel;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueCategoryRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueClarityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueComplexityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueKindRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssuePriorityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueProgressStepRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRiskRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueSeverityRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueStatusRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Because equals and hashCode cover every field here plus the superclass result, an issue's hash
 * changes whenever any field changes, including any element of its eager lists.
 */
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Entity(name = "ItsmIssue")
public class JpaItsmIssue extends JpaAppTreeHomeEntity {
    /// /////////////////// Info ////////////////////////////
    private String description;
    /**
     * Hibernate fills %s with each column name of the embeddable. For example, an embedded column
     * named id would be stored as issue_type_id, and the same column under status would be
     * status_id.
     */
    @Embedded
    @EmbeddedColumnNaming("issue_type_%s")
    @RequiredType(ItsmIssueTypeRef.class)
    private JpaAppEntityRefEmbeddable issueType;
    /**
     * Project and component use their own embeddable types rather than the generic reference, so
     * they carry no RequiredType.
     */
    @Embedded
    @EmbeddedColumnNaming("project_%s")
    private JpaItsmProjectInfoEmbeddable project;
    @Embedded
    @EmbeddedColumnNaming("cmp_%s")
    private JpaItsmComponentInfoEmbeddable component;

    /// /////////////////// Board Status ////////////////////////////
    @Embedded
    @EmbeddedColumnNaming("status_%s")
    @RequiredType(ItsmIssueStatusRef.class)
    private JpaAppEntityRefEmbeddable status;
    /**
     * Both progress values are plain doubles that start at 0.0. No range is enforced at this
     * level.
     */
    private double progress;
    private double effectiveProgress;
    /**
     * A primitive boolean, so a new issue starts out false and the column can never be read back
     * as null.
     */
    private boolean composed;

    /// /////////////////// Dramatis Personae ////////////////////////////
    @Embedded
    @EmbeddedColumnNaming("reporter_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable reporter;
    @Embedded
    @EmbeddedColumnNaming("responsible_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable responsible;
    @Embedded
    @EmbeddedColumnNaming("tester_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable tester;
    @Embedded
    @EmbeddedColumnNaming("validator_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable validator;
    @Embedded
    @EmbeddedColumnNaming("observer_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable observer;
    @Embedded
    @EmbeddedColumnNaming("manager_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable manager;


    /// /////////////////// Classification ////////////////////////////
    @Embedded
    @EmbeddedColumnNaming("step_%s")
    @RequiredType(ItsmIssueProgressStepRef.class)
    private JpaAppEntityRefEmbeddable step;
    /**
     * Stored as the constant's name, not its ordinal. Reordering the enum is harmless, but
     * renaming a constant leaves existing rows unreadable.
     */
    @Enumerated(EnumType.STRING)
    private ItsmIssueProgressStepLevel stepLevel;
    @Embedded
    @EmbeddedColumnNaming("priority_%s")
    @RequiredType(ItsmIssuePriorityRef.class)
    private JpaAppEntityRefEmbeddable priority;
    @Embedded
    @EmbeddedColumnNaming("category_%s")
    @RequiredType(ItsmIssueCategoryRef.class)
    private JpaAppEntityRefEmbeddable category;
    @Embedded
    @EmbeddedColumnNaming("kind_%s")
    @RequiredType(ItsmIssueKindRef.class)
    private JpaAppEntityRefEmbeddable kind;
    @Embedded
    @EmbeddedColumnNaming("risk_%s")
    @RequiredType(ItsmIssueRiskRef.class)
    private JpaAppEntityRefEmbeddable risk;
    @Embedded
    @EmbeddedColumnNaming("severity_%s")
    @RequiredType(ItsmIssueSeverityRef.class)
    private JpaAppEntityRefEmbeddable severity;
    @Embedded
    @EmbeddedColumnNaming("complexity_%s")
    @RequiredType(ItsmIssueComplexityRef.class)
    private JpaAppEntityRefEmbeddable complexity;
    @Embedded
    @EmbeddedColumnNaming("clarity_%s")
    @RequiredType(ItsmIssueClarityRef.class)
    private JpaAppEntityRefEmbeddable clarity;

    /// /////////////////// Environment ////////////////////////////
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "itsm_issue_hardwares", joinColumns = @JoinColumn(name = "issue_id"))
    private List<JpaItsmHardwareInfoEmbeddable> hardware;
    /**
     * Each environment list has its own table joined on issue_id. Eager fetching means every load
     * of an issue also reads these tables.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "itsm_issue_softwares", joinColumns = @JoinColumn(name = "issue_id"))
    private List<JpaItsmSoftwareInfoEmbeddable> software;
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "itsm_issue_envs", joinColumns = @JoinColumn(name = "issue_id"))
    private List<JpaItsmEnvInfoEmbeddable> env;
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "itsm_issue_oses", joinColumns = @JoinColumn(name = "issue_id"))
    private List<JpaItsmOsInfoEmbeddalbe> os;

    /// /////////////////// Links ////////////////////////////
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "itsm_issue_labels", joinColumns = @JoinColumn(name = "issue_id"))
    private List<JpaAppEntityRefEmbeddable> labels;
    /**
     * Unlike the single references above, these link lists carry no RequiredType, so their
     * elements are not tied to one reference kind.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "itsm_issue_duplicate_of", joinColumns = @JoinColumn(name = "issue_id"))
    private List<JpaAppEntityRefEmbeddable> duplicateOf;
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "itsm_issue_link_to", joinColumns = @JoinColumn(name = "issue_id"))
    private List<JpaAppEntityRefEmbeddable> linkTo;

    /// /////////////////// Work Duration ////////////////////////////
    @Embedded
    @EmbeddedColumnNaming("total_%s")
    private JpaWorkDurationEmbeddable totalWorkDuration;
    /**
     * Each of the three durations uses the same embeddable under a distinct prefix. Here
     * total_expected_ keeps these columns apart from those of the total_ block.
     */
    @Embedded
    @EmbeddedColumnNaming("total_expected_%s")
    private JpaWorkDurationEmbeddable totalExpectedWorkDuration;
    @Embedded
    @EmbeddedColumnNaming("expected_%s")
    private JpaWorkDurationEmbeddable expectedWorkDuration;

    /**
     * The task list reference is typed as ItsmTaskListRef, while the discussion below accepts the
     * general AppEntityRef.
     */
    @Embedded
    @EmbeddedColumnNaming("task_list_%s")
    @RequiredType(ItsmTaskListRef.class)
    private JpaAppEntityRefEmbeddable tasklist;
    @Embedded
    @EmbeddedColumnNaming("discussion_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable discussion;

}
