/*
 * Query data for article dispositions, passed to AppArticleDispositionQuery's constructor; it adds
 * no fields and inherits all criteria from the tree query data.
 */
package net.obnevex.protos.cms.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.cms.infra.CmsModuleId;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(CmsModuleId.NAME)
public class AppArticleDispositionQueryData extends AppTreeEntityQueryData {
}
