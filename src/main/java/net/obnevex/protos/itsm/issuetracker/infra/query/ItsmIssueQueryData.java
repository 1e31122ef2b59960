/*
 * Carries the filter criteria for issue queries as plain selector data, one field per criterion,
 * on top of the inherited tree-entity query data. Lombok generates the accessors, and equality
 * also compares the inherited fields.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@Data
@TypeScriptModel("ItsmIssueTracker")
@EqualsAndHashCode(callSuper = true)
public class ItsmIssueQueryData extends AppTreeEntityQueryData {

    /**
     * Fields carry no access modifier, so outside this package they are reached only through the
     * Lombok accessors.
     */
    AppRefQuerySelectorData              issueType;
    AppTreeRefQuerySelectorData project;

    AppRefQuerySelectorData              projectMilestone;
    /**
     * Project and component take tree reference selector data; every other criterion here uses the
     * flat reference form.
     */
    AppTreeRefQuerySelectorData      component;
    AppRefQuerySelectorData           componentVersion;

    AppRefQuerySelectorData            status;
    AppRefQuerySelectorData            step;

    AppRefQuerySelectorData               reporter;

    AppRefQuerySelectorData           responsible;
    AppRefQuerySelectorData           tester;
    AppRefQuerySelectorData           validator;
    AppRefQuerySelectorData           observer;
    AppRefQuerySelectorData           manager;
    AppRefQuerySelectorData           anyRole;

    AppRefQuerySelectorData            priority;
    AppRefQuerySelectorData            category;
    AppRefQuerySelectorData            kind;
    AppRefQuerySelectorData           severity;
    AppRefQuerySelectorData   complexity;
    AppRefQuerySelectorData           clarity;
    AppRefQuerySelectorData               risk;
    AppRefQuerySelectorData           taskList;

}
