/*
 * Records, as a JPA embeddable, the values an issue holds at one moment: its classifying
 * references, its progress level, its environment details and the users in each role. The
 * embeddable is stored inside whatever entity owns it. Each single reference is a
 * JpaAppEntityRefEmbeddable flattened into the owner's table under its own column prefix and
 * paired with a Ref class through @RequiredType. The list fields are element collections, kept in
 * separate collection tables and loaded eagerly with the owner. Lombok generates accessors,
 * toString and field-by-field equals and hashCode.
 */
package net.obnevex.protos.itsm.issuetracker.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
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
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentVersionRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;

import org.hibernate.annotations.EmbeddedColumnNaming;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * equals and hashCode cover every field, lists included, and List equality depends on order, so
 * two snapshots match only when all references and list elements match in the same order.
 */
@Embeddable
@Getter @Setter @ToString @EqualsAndHashCode
public class JpaItsmIssueHistoryItemSnapshotEmbeddable {
    /**
     * The distinct prefixes keep these embeddings apart; without them, reusing one embeddable type
     * many times would give clashing column names in the owner's table.
     */
    @Embedded
    @EmbeddedColumnNaming("milestone_%s")
    @RequiredType(ItsmProjectMilestoneRef.class)
    private JpaAppEntityRefEmbeddable milestone;
    /**
     * Unlike most prefixes, this one is snake case, so its columns read
     * component_version_<column>.
     */
    @Embedded
    @EmbeddedColumnNaming("component_version_%s")
    @RequiredType(ItsmComponentVersionRef.class)
    private JpaAppEntityRefEmbeddable componentVersion;
    @Embedded
    @EmbeddedColumnNaming("component_%s")
    @RequiredType(ItsmComponentRef.class)
    private JpaAppEntityRefEmbeddable component;

    @Embedded
    @EmbeddedColumnNaming("status_%s")
    @RequiredType(ItsmIssueStatusRef.class)
    private JpaAppEntityRefEmbeddable status;

    @Embedded
    @EmbeddedColumnNaming("priority_%s")
    @RequiredType(ItsmIssuePriorityRef.class)
    private JpaAppEntityRefEmbeddable priority;
    @Embedded
    @EmbeddedColumnNaming("severity_%s")
    @RequiredType(ItsmIssueSeverityRef.class)
    private JpaAppEntityRefEmbeddable severity;
    @Embedded
    @EmbeddedColumnNaming("category_%s")
    @RequiredType(ItsmIssueCategoryRef.class)
    private JpaAppEntityRefEmbeddable category;
    @Embedded
    @EmbeddedColumnNaming("complexity_%s")
    @RequiredType(ItsmIssueComplexityRef.class)
    private JpaAppEntityRefEmbeddable complexity;
    @Embedded
    @EmbeddedColumnNaming("clarity_%s")
    @RequiredType(ItsmIssueClarityRef.class)
    private JpaAppEntityRefEmbeddable clarity;
    @Embedded
    @EmbeddedColumnNaming("risk_%s")
    @RequiredType(ItsmIssueRiskRef.class)
    private JpaAppEntityRefEmbeddable risk;
    @Embedded
    @EmbeddedColumnNaming("kind_%s")
    @RequiredType(ItsmIssueKindRef.class)
    private JpaAppEntityRefEmbeddable kind;
    @Embedded
    @EmbeddedColumnNaming("step_%s")
    @RequiredType(ItsmIssueProgressStepRef.class)
    private JpaAppEntityRefEmbeddable step;
    /**
     * The enum is stored by constant name rather than by ordinal, so reordering the
     * ItsmIssueProgressStepLevel constants leaves saved rows valid, but renaming a constant does
     * not.
     */
    @Enumerated(EnumType.STRING)
    private ItsmIssueProgressStepLevel stepLevel;
    @ElementCollection(fetch=FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    private List<JpaAppEntityRefEmbeddable> labels;
    /**
     * This list uses the same eager, subselect loading as labels, and each list has its own
     * collection table.
     */
    @ElementCollection(fetch=FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    private List<JpaItsmOsInfoEmbeddalbe> os;
    @ElementCollection(fetch=FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    private List<JpaItsmHardwareInfoEmbeddable> hardware;
    @ElementCollection(fetch=FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    private List<JpaItsmSoftwareInfoEmbeddable> software;
    @ElementCollection(fetch=FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    private List<JpaItsmEnvInfoEmbeddable> env;




    /**
     * Six user roles follow, each an AppUserRef-typed reference with its own prefix, so the roles
     * are stored in independent columns.
     */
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
}
