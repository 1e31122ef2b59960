/*
 * Issue type query data with no fields of its own; with callSuper, equality and hashing use the
 * inherited tree query data.
 */
package net.obnevex.protos.itsm.issuetracker.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("ItsmIssueTracker")
public class ItsmIssueTypeQueryData extends AppTreeEntityQueryData {
}
