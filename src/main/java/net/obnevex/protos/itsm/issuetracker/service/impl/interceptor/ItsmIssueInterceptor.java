/*
 * Intercepts ItsmIssue saves to fill in defaults, keep roll-up figures current and log changes.
 * Before an add, it checks or generates the issue name, copies the home institution from the
 * project, sets the reporter, and inherits blank component, project, milestone and category fields
 * from a parent issue. Before an update, it generates a name only if blank. Both before-phases end
 * in computeProgressAndTime, which sums logged work and children's totals and averages progress.
 * After an add or update, the parent issue is saved again, update events write a history entry
 * listing the changed fields, and the issue's time-history items are stored.
 */
package net.obnevex.protos.itsm.issuetracker.service.impl.interceptor;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NCollectionDiff;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.WorkDurationSumBuilder;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.CollectionUtils;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueHistoryItemRepo;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueTimeHistoryItemRepo;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssue;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueHistoryItemSnapshot;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueTimeHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueTimeHistoryItemQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueLabelRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;
import net.obnevex.protos.itsm.issuetracker.service.api.ItsmIssueTrackerModule;
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectRepo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmComponentInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmEnvInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmHardwareInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmOsInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmProjectInfo;
import net.obnevex.protos.itsm.projects.infra.model.ItsmSoftwareInfo;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered for ItsmIssue only; each public method below declares which interceptor phases it
 * handles, so callers never invoke these methods directly for those phases.
 */
@AppEntityInterceptor(
        module = "ItsmIssueTracker",
        types = {ItsmIssue.class}
)
@Component
public class ItsmIssueInterceptor {

    @Autowired
    private AppEntityManager entityManager;

    // Issue lookups by id and by query, parent updates and batch storage of time-history items all
    // go through this module.
    @Autowired
    private ItsmIssueTrackerModule issues;
    // Used only to resolve a project reference to its full project, for the home institution.
    @Autowired
    private ItsmProjectsModule projects;
    // Supplies the per-project sequence used to generate issue names when none is given.
    @Autowired
    private ItsmProjectRepo itsmProjectRepo;
    // Receives one history entry per update that changed at least one tracked field.
    @Autowired
    private ItsmIssueHistoryItemRepo itsmIssueHistoryItemRepo;
    // Read by computeProgressAndTime to sum the work already logged against the issue.
    @Autowired
    private ItsmIssueTimeHistoryItemRepo itsmIssueTimeHistoryItemRepo;

    // Runs before a new issue is stored, so every field set here is persisted with the issue
    // itself.
    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD}
    )
    public void onBeforeAdd(AppInterceptorEvent event) {
        ItsmIssue value = event.getUserValue();
        ItsmProjectInfo project = value.getProject();
        // Both the project info and its project reference must be present; every lookup below
        // depends on that reference.
        NAssert.requireNamedNonNull(project == null ? null : project.getProject(), "project");
        // A name of only whitespace becomes null here and takes the generated-name branch instead
        // of being rejected.
        String name = NStringUtils.stripToNull(value.getName());
        ItsmIssueTypeRef type = value.getIssueType();
        // Unlike onBeforeUpdate, which only checks for null, an add also rejects a blank issue
        // type.
        NAssert.requireNamedNonBlank(type, "issueType");
        if (name != null) {
            // Names must be unique within one project, so the same name may still be used in
            // another project.
            if (!issues.findIssuesByQuery(new ItsmIssueQuery().whereProject().is(project.getProject()).whereName().is(name)).isEmpty()) {
                throw new IllegalArgumentException("name already used " + name);
            }
            // Stores the trimmed name, so surrounding spaces never reach the stored issue.
            value.setName(name);
        } else {
            // DecimalFormat "000000" pads to six digits: index 42 gives "P-000042", while 1234567
            // keeps all seven digits as "P-1234567".
            Function<Long, String> formatter = index -> {
                return "P-" + new DecimalFormat("000000").format(index);
            };
            // The repo receives the project, the name of the counter field, a picker over
            // candidate names and the formatter. The picker returns the position of the first
            // candidate that no issue in the project already uses.
            value.setName(itsmProjectRepo.nextFieldSequence(
                    project.getProject(),
                    "issuesSequenceValue",
                    ids -> {
                        // One query fetches every issue in the project whose name is among the
                        // candidates, instead of one query per candidate.
                        Set<String> found = issues.findIssuesByQuery(new ItsmIssueQuery().whereProject()
                                .is(project.getProject()).whereName().includeAll(ids).end()
                        ).stream().map(AppEntity::getName).collect(Collectors.toSet());
                        return CollectionUtils.firstIndex(ids, c -> !found.contains(c));
                    },
                    formatter
            ));
        }

        ItsmProjectInfo p = project;
        if (p != null && p.getProject() != null) {
            // The project lookup result is unwrapped with get(), so the referenced project is
            // expected to exist.
            value.setHomeInstitution(projects.findProjectByRef(p.getProject()).get().getHomeInstitution());
        }
        // Without an explicit reporter, the issue is credited to the current principal's user.
        if (value.getReporter() == null) {
            value.setReporter(AppPrincipal.of().getUser());
        }
        // The component and project holders are created when absent so the parent inheritance
        // below can write into them without null checks.
        ItsmComponentInfo vcomponent = value.getComponent();
        if (vcomponent == null) {
            vcomponent = new ItsmComponentInfo();
            value.setComponent(vcomponent);
        }
        ItsmProjectInfo vproject = value.getProject();
        if (vproject == null) {
            vproject = new ItsmProjectInfo();
            value.setProject(vproject);
        }
        // Inheritance applies only when a parent id is given and that parent is found; an unknown
        // parent id is silently ignored.
        if (value.getHierarchyInfo() != null && !NBlankable.isBlank(value.getHierarchyInfo().getParentId())) {
            ItsmIssue parent = issues.findIssueById(value.getHierarchyInfo().getParentId()).orNull();
            if (parent != null) {
                ItsmComponentInfo pcomponent = parent.getComponent();
                if (pcomponent != null) {
                    // Only blank fields are filled, so values supplied by the caller always win
                    // over the parent's.
                    if (NBlankable.isBlank(vcomponent.getComponent()) && !NBlankable.isBlank(pcomponent.getComponent())) {
                        vcomponent.setComponent(pcomponent.getComponent());
                    }
                    if (NBlankable.isBlank(vcomponent.getVersion()) && !NBlankable.isBlank(pcomponent.getVersion())) {
                        // A version is copied only when the components now match. If the parent
                        // has "core" at "2.1" and the child is blank, the child gets both. A child
                        // with component "ui" and no version keeps its version blank.
                        if (Objects.equals(vcomponent.getComponent(), pcomponent.getComponent())) {
                            vcomponent.setVersion(pcomponent.getVersion());
                        }
                    }
                }
                ItsmProjectInfo pproject = parent.getProject();
                if (pproject != null) {
                    if (NBlankable.isBlank(vproject.getProject()) && !NBlankable.isBlank(pproject.getProject())) {
                        vproject.setProject(pproject.getProject());
                    }
                    if (NBlankable.isBlank(vproject.getMilestone()) && !NBlankable.isBlank(pproject.getMilestone())) {
                        // The milestone follows the same rule: it is inherited only when the
                        // child's project equals the parent's, after the project itself may have
                        // been inherited.
                        if (Objects.equals(vproject.getProject(), pproject.getProject())) {
                            vproject.setMilestone(pproject.getMilestone());
                        }
                    }
                }
                if (NBlankable.isBlank(value.getCategory()) && !NBlankable.isBlank(parent.getCategory())) {
                    value.setCategory(parent.getCategory());
                }
            }
        }
        // A new issue usually has no id yet, so it finds no children and ends up non-composed with
        // its own bounded progress.
        computeProgressAndTime(value);
    }

    // Clamps progress to [0, 1]: 1.5 becomes 1 and -0.2 becomes 0. NaN fails every comparison and
    // also becomes 0.
    private double boundProgress(double value) {
        return value >= 0 && value <= 1 ? value
                : value > 1 ? 1 : 0;
    }

    // Always replaces both total durations. Returns true only when the composed flag or the
    // effective progress changed, so callers can tell whether those two derived fields moved.
    public boolean computeProgressAndTime(ItsmIssue value) {
        if (value != null) {
            // Children are found by their parent id, so an issue without an id cannot have any and
            // skips the query.
            List<ItsmIssue> children =
                    value.getId() == null ? new ArrayList<>() : issues.findIssuesByQuery(
                            new ItsmIssueQuery().whereParentId().is(value.getId())
                    );
            WorkDurationSumBuilder totalWorkDuration = new WorkDurationSumBuilder();
            WorkDurationSumBuilder totalExpectedWorkDuration = new WorkDurationSumBuilder();
            if (value.getExpectedWorkDuration() != null) {
                // The expected duration is replaced by its own rebuilt form before being summed,
                // so the stored value and the total use the same normalized form.
                value.setExpectedWorkDuration(value.getExpectedWorkDuration().rebuild());
            }
            totalExpectedWorkDuration.add(value.getExpectedWorkDuration());
            // Logged work comes from time-history items stored for this issue; a null list or null
            // items add nothing.
            List<ItsmIssueTimeHistoryItem> timeHistoryItems = itsmIssueTimeHistoryItemRepo.findByQuery(
                    new ItsmIssueTimeHistoryItemQuery().whereIssue().is(value.toRef())
            );
            if (timeHistoryItems != null && !timeHistoryItems.isEmpty()) {
                for (ItsmIssueTimeHistoryItem i : timeHistoryItems) {
                    if (i != null) {
                        totalWorkDuration.add(i.getWorkDuration());
                    }
                }
            }
            boolean composed = false;
            // With no children, the issue's effective progress is just its own progress, clamped.
            double effectiveProgress = boundProgress(value.getProgress());
            if (!children.isEmpty()) {
                // effective progress is the mean of the issue's own progress and its children's
                composed = true;
                // Example: own progress 0.5 with children at 1.0 and 0.0 gives (0.5 + 1.0 + 0.0) /
                // 3 = 0.5. Each child weighs the same as the parent, whatever its size.
                double x = effectiveProgress;
                double c = 1 + children.size();
                for (ItsmIssue child : children) {
                    x += boundProgress(child.getProgress());
                    // Children add their already computed totals, not their raw durations, so sums
                    // roll up through deeper levels as each child's totals were last stored.
                    totalWorkDuration.add(child.getTotalWorkDuration());
                    totalExpectedWorkDuration.add(child.getTotalExpectedWorkDuration());
                }
                effectiveProgress = x / c;
            }
            value.setTotalWorkDuration(totalWorkDuration.build());
            value.setTotalExpectedWorkDuration(totalExpectedWorkDuration.build());
            // A tolerance of 1e-15 keeps floating-point noise from counting as a change in
            // effective progress.
            if (value.isComposed() != composed
                    || Math.abs(effectiveProgress - value.getEffectiveProgress()) >= 0.000000000000001) {
                value.setComposed(composed);
                value.setEffectiveProgress(effectiveProgress);
                return true;
            }
        }
        return false;
    }

    // Runs after an issue is stored, for both adds and updates.
    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.AFTER_ADD, AppEntityInterceptorPhase.AFTER_UPDATE}
    )
    public void onAfterAddOrUpdate(AppInterceptorEvent event) {
        ItsmIssue value = event.getUserValue();
        if (value.getHierarchyInfo() != null) {
            String parentId = value.getHierarchyInfo().getParentId();
            if (!NBlankable.isBlank(parentId)) {
                ItsmIssue parent = issues.findIssueById(parentId).orNull();
                if (parent != null) {
                    // Only a missing home institution is taken from the child; an existing one on
                    // the parent is kept.
                    if (parent.getHomeInstitution() == null) {
                        parent.setHomeInstitution(value.getHomeInstitution());
                    }
                    // The parent is saved even when nothing was copied into it. In this class, the
                    // update path recomputes an issue's progress and totals from its stored
                    // children, so the parent can reflect this child's new state.
                    issues.updateIssue(parent);
                }
            }
        }
        // History is written only for updates, because an add has no previous value to compare
        // with.
        if (event.isUpdate()) {
            saveHistory(event);
        }
        // The time-history items carried on the issue are stored against its reference after the
        // issue itself exists.
        issues.batchAddOrUpdateIssueTimeHistoryItem(value.getTimeHistory(), value.toRef());
    }

    // Runs before an existing issue is saved. Unlike an add, it does not check name uniqueness or
    // inherit from a parent.
    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onBeforeUpdate(AppInterceptorEvent event) {
        ItsmIssue value = event.getUserValue();
        ItsmIssue oldValue = event.getPreviousValue();
        oldValue.getExpectedWorkDuration();
        oldValue.getTotalWorkDuration();
        String name = NStringUtils.stripToNull(value.getName());
        ItsmProjectInfo project = value.getProject();
        // Here only the project info must be present; its inner project reference is not checked
        // before it is passed to the sequence.
        NAssert.requireNamedNonNull(project, "project");
        // A blank name on update is replaced with a freshly generated sequence name, the same way
        // as on add.
        if (name == null) {
            Function<Long, String> formatter = index -> {
                return "P-" + new DecimalFormat("000000").format(index);
            };
            value.setName(itsmProjectRepo.nextFieldSequence(
                    project.getProject(),
                    "issuesSequenceValue",
                    ids -> {
                        Set<String> found = issues.findIssuesByQuery(new ItsmIssueQuery().whereProject()
                                .is(project.getProject()).whereName().includeAll(ids).end()
                        ).stream().map(AppEntity::getName).collect(Collectors.toSet());
                        return CollectionUtils.firstIndex(ids, c -> !found.contains(c));
                    },
                    formatter
            ));
        }
        ItsmIssueTypeRef type = value.getIssueType();
        NAssert.requireNamedNonNull(type, "type");
        // Recomputing here makes the stored totals and effective progress reflect the children and
        // logged work at save time.
        computeProgressAndTime(value);
    }

    // Compares the previous and new issue field by field. Every field that differs is copied into
    // the old and new snapshots, and its name is added to the change set. A single history entry
    // is written only if something changed.
    private void saveHistory(AppInterceptorEvent event) {
        NOptional<ItsmIssue> value = NOptional.of((ItsmIssue) event.getUserValue());
        NOptional<ItsmIssue> oldValue = NOptional.of((ItsmIssue) event.getPreviousValue());
        ItsmProjectInfo project = value.then(ItsmIssue::getProject).orNull();
        ItsmIssueHistoryItem h = new ItsmIssueHistoryItem();
        h.setOldValue(new ItsmIssueHistoryItemSnapshot());
        h.setNewValue(new ItsmIssueHistoryItemSnapshot());
        // A TreeSet keeps the names sorted, so a change to status and category yields "Changed :
        // category, status" regardless of check order.
        TreeSet<String> changedItems = new TreeSet<>();
        boolean save = false;
        // Each scalar check records both sides, including null, so a field that was cleared or
        // newly set shows up with its empty side.
        if (!Objects.equals(
                oldValue.then(ItsmIssue::getProject).then(ItsmProjectInfo::getMilestone).orNull(),
                value.then(ItsmIssue::getProject).orNull().getMilestone()
        )) {
            save = true;
            h.getOldValue().setMilestone(oldValue.then(ItsmIssue::getProject).then(ItsmProjectInfo::getMilestone).orNull());
            h.getNewValue().setMilestone(value.then(ItsmIssue::getProject).then(ItsmProjectInfo::getMilestone).orNull());
            changedItems.add("milestone");
        }
        if (!Objects.equals(
                oldValue.then(ItsmIssue::getComponent).then(ItsmComponentInfo::getComponent).orNull(),
                value.then(ItsmIssue::getComponent).then(ItsmComponentInfo::getComponent).orNull()
        )) {
            save = true;
            h.getOldValue().setComponent(oldValue.then(ItsmIssue::getComponent).then(ItsmComponentInfo::getComponent).orNull());
            h.getNewValue().setComponent(value.then(ItsmIssue::getComponent).then(ItsmComponentInfo::getComponent).orNull());
            changedItems.add("component");
        }
        if (!Objects.equals(
                oldValue.then(ItsmIssue::getComponent).then(ItsmComponentInfo::getVersion).orNull(),
                value.then(ItsmIssue::getComponent).then(ItsmComponentInfo::getVersion).orNull()
        )) {
            save = true;
            h.getOldValue().setComponentVersion(oldValue.then(ItsmIssue::getComponent).then(ItsmComponentInfo::getVersion).orNull());
            h.getNewValue().setComponentVersion(value.then(ItsmIssue::getComponent).then(ItsmComponentInfo::getVersion).orNull());
            changedItems.add("componentVersion");
        }
        if (!Objects.equals(
                oldValue.then(ItsmIssue::getStatus).orNull(),
                value.then(ItsmIssue::getStatus).orNull()
        )) {
            save = true;
            h.getOldValue().setStatus(oldValue.then(ItsmIssue::getStatus).orNull());
            h.getNewValue().setStatus(value.then(ItsmIssue::getStatus).orNull());
            changedItems.add("status");
        }
        if (!Objects.equals(
                oldValue.then(ItsmIssue::getCategory).orNull(),
                value.then(ItsmIssue::getCategory).orNull()
        )) {
            save = true;
            h.getOldValue().setCategory(oldValue.then(ItsmIssue::getCategory).orNull());
            h.getNewValue().setCategory(value.then(ItsmIssue::getCategory).orNull());
            changedItems.add("category");
        }
        if (!Objects.equals(
                oldValue.then(ItsmIssue::getPriority).orNull(),
                value.then(ItsmIssue::getPriority).orNull()
        )) {
            save = true;
            h.getOldValue().setPriority(oldValue.then(ItsmIssue::getPriority).orNull());
            h.getNewValue().setPriority(value.then(ItsmIssue::getPriority).orNull());
            changedItems.add("priority");
        }
        if (!Objects.equals(
                oldValue.then(ItsmIssue::getSeverity).orNull(),
                value.then(ItsmIssue::getSeverity).orNull()
        )) {
            save = true;
            h.getOldValue().setSeverity(oldValue.then(ItsmIssue::getSeverity).orNull());
            h.getNewValue().setSeverity(value.then(ItsmIssue::getSeverity).orNull());
            changedItems.add("severity");
        }
        if (!Objects.equals(
                oldValue.then(ItsmIssue::getComplexity).orNull(),
                value.then(ItsmIssue::getComplexity).orNull()
        )) {
            save = true;
            h.getOldValue().setComplexity(oldValue.then(ItsmIssue::getComplexity).orNull());
            h.getNewValue().setComplexity(value.then(ItsmIssue::getComplexity).orNull());
            changedItems.add("complexity");
        }
        if (!Objects.equals(
                oldValue.then(ItsmIssue::getClarity).orNull(),
                value.then(ItsmIssue::getClarity).orNull()
        )) {
            save = true;
            h.getOldValue().setClarity(oldValue.then(ItsmIssue::getClarity).orNull());
            h.getNewValue().setClarity(value.then(ItsmIssue::getClarity).orNull());
            changedItems.add("clarity");
        }
        if (!Objects.equals(
                oldValue.then(ItsmIssue::getKind).orNull(),
                value.then(ItsmIssue::getKind).orNull()
        )) {
            save = true;
            h.getOldValue().setKind(oldValue.then(ItsmIssue::getKind).orNull());
            h.getNewValue().setKind(value.then(ItsmIssue::getKind).orNull());
            changedItems.add("kind");
        }
        if (!Objects.equals(
                oldValue.then(ItsmIssue::getStep).orNull(),
                value.then(ItsmIssue::getStep).orNull()
        )) {
            save = true;
            h.getOldValue().setStep(oldValue.then(ItsmIssue::getStep).orNull());
            h.getNewValue().setStep(value.then(ItsmIssue::getStep).orNull());
            changedItems.add("step");
        }
        if (!Objects.equals(
                oldValue.then(ItsmIssue::getStepLevel).orNull(),
                value.then(ItsmIssue::getStepLevel).orNull()
        )) {
            save = true;
            h.getOldValue().setStepLevel(oldValue.then(ItsmIssue::getStepLevel).orNull());
            h.getNewValue().setStepLevel(value.then(ItsmIssue::getStepLevel).orNull());
            changedItems.add("stepLevel");
        }

        if (!Objects.equals(
                oldValue.then(ItsmIssue::getReporter).orNull(),
                value.then(ItsmIssue::getReporter).orNull()
        )) {
            save = true;
            h.getOldValue().setReporter(oldValue.then(ItsmIssue::getReporter).orNull());
            h.getNewValue().setReporter(value.then(ItsmIssue::getReporter).orNull());
            changedItems.add("reporter");
        }

        if (!Objects.equals(
                oldValue.then(ItsmIssue::getResponsible).orNull(),
                value.then(ItsmIssue::getResponsible).orNull()
        )) {
            save = true;
            h.getOldValue().setResponsible(oldValue.then(ItsmIssue::getResponsible).orNull());
            h.getNewValue().setResponsible(value.then(ItsmIssue::getResponsible).orNull());
            changedItems.add("responsible");
        }

        if (!Objects.equals(
                oldValue.then(ItsmIssue::getTester).orNull(),
                value.then(ItsmIssue::getTester).orNull()
        )) {
            save = true;
            h.getOldValue().setTester(oldValue.then(ItsmIssue::getTester).orNull());
            h.getNewValue().setTester(value.then(ItsmIssue::getTester).orNull());
            changedItems.add("tester");
        }

        if (!Objects.equals(
                oldValue.then(ItsmIssue::getValidator).orNull(),
                value.then(ItsmIssue::getValidator).orNull()
        )) {
            save = true;
            h.getOldValue().setValidator(oldValue.then(ItsmIssue::getValidator).orNull());
            h.getNewValue().setValidator(value.then(ItsmIssue::getValidator).orNull());
            changedItems.add("validator");
        }

        if (!Objects.equals(
                oldValue.then(ItsmIssue::getObserver).orNull(),
                value.then(ItsmIssue::getObserver).orNull()
        )) {
            save = true;
            h.getOldValue().setObserver(oldValue.then(ItsmIssue::getObserver).orNull());
            h.getNewValue().setObserver(value.then(ItsmIssue::getObserver).orNull());
            changedItems.add("observer");
        }

        if (!Objects.equals(
                oldValue.then(ItsmIssue::getManager).orNull(),
                value.then(ItsmIssue::getManager).orNull()
        )) {
            save = true;
            h.getOldValue().setManager(oldValue.then(ItsmIssue::getManager).orNull());
            h.getNewValue().setManager(value.then(ItsmIssue::getManager).orNull());
            changedItems.add("manager");
        }
        // A non-blank pending comment counts as a change by itself and is stored as the entry's
        // observations.
        if (!NBlankable.isBlank(value.then(ItsmIssue::getNextComment).orNull())) {
            save = true;
            h.setObservations(value.then(ItsmIssue::getNextComment).orNull());
            changedItems.add("comment");
        }
        // The pending comment is cleared on the issue object whether or not one was recorded.
        value.get().setNextComment(null);

        // For collection fields, the new snapshot holds only the added elements and the old
        // snapshot only the removed ones, not the full lists. An element present in both sides is
        // not recorded.
        NCollectionDiff<ItsmIssueLabelRef> diffLabels = NCollectionDiff.of(oldValue.then(ItsmIssue::getLabels).orNull(), value.then(ItsmIssue::getLabels).orNull()).diff();
        if (diffLabels.anyAdd() || diffLabels.anyRemove()) {
            save = true;
            h.getNewValue().setLabels(diffLabels.added());
            h.getOldValue().setLabels(diffLabels.removed());
            changedItems.add("labels");
        }
        NCollectionDiff<ItsmOsInfo> diffOs = NCollectionDiff.of(oldValue.then(ItsmIssue::getOs).orNull(), value.then(ItsmIssue::getOs).orNull()).diff();
        if (diffOs.anyAdd() || diffOs.anyRemove()) {
            save = true;
            h.getNewValue().setOs(diffOs.added());
            h.getOldValue().setOs(diffOs.removed());
            changedItems.add("os");
        }
        NCollectionDiff<ItsmEnvInfo> diffEnv = NCollectionDiff.of(oldValue.then(ItsmIssue::getEnv).orNull(), value.then(ItsmIssue::getEnv).orNull()).diff();
        if (diffEnv.anyAdd() || diffEnv.anyRemove()) {
            save = true;
            h.getNewValue().setEnv(diffEnv.added());
            h.getOldValue().setEnv(diffEnv.removed());
            changedItems.add("env");
        }
        NCollectionDiff<ItsmSoftwareInfo> diffSoftware = NCollectionDiff.of(oldValue.then(ItsmIssue::getSoftware).orNull(), value.then(ItsmIssue::getSoftware).orNull()).diff();
        if (diffSoftware.anyAdd() || diffSoftware.anyRemove()) {
            save = true;
            h.getNewValue().setSoftware(diffSoftware.added());
            h.getOldValue().setSoftware(diffSoftware.removed());
            changedItems.add("software");
        }
        NCollectionDiff<ItsmHardwareInfo> diffHardware = NCollectionDiff.of(oldValue.then(ItsmIssue::getHardware).orNull(), value.then(ItsmIssue::getHardware).orNull()).diff();
        if (diffHardware.anyAdd() || diffHardware.anyRemove()) {
            save = true;
            h.getNewValue().setHardware(diffHardware.added());
            h.getOldValue().setHardware(diffHardware.removed());
            changedItems.add("hardware");
        }
        // The home institution is refreshed from the project on every update, whether or not
        // anything was logged.
        if (project != null && project.getProject() != null) {
            value.get().setHomeInstitution(projects.findProjectByRef(project.getProject()).get().getHomeInstitution());
        }
        if (save) {
            // The entry gets a random UUID and the event's timestamp, and its project comes from
            // the new value's project.
            h.setDate(event.getNow());
            h.setId(UUID.randomUUID().toString());
            h.setIssue(value.get().toRef());
            h.setProject(project == null ? null : project.getProject());
            h.setUser(AppPrincipal.of().getUser());
            h.setChanges(changedItems);
            h.setChangesMessage("Changed : " + String.join(", ", changedItems));
            // The opener flag is taken from the event; saveHistory is reached only from the update
            // branch of onAfterAddOrUpdate.
            h.setOpener(event.isAdd());
            itsmIssueHistoryItemRepo.add(h);
        }
    }

}
