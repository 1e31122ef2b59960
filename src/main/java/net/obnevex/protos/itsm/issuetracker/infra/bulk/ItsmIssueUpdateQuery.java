/*
 * Pairs an array of ids with one ItsmIssue; Lombok generates its accessors.
 */
package net.obnevex.protos.itsm.issuetracker.infra.bulk;

import lombok.Data;

import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssue;

@Data
public class ItsmIssueUpdateQuery {
    private String[] ids;
    private ItsmIssue updates;
}
