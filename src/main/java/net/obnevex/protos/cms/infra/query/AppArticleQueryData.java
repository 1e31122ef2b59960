/*
 * Query data for articles, passed to AppArticleQuery's constructor; it declares no fields, so its
 * equality rests entirely on the inherited fields.
 */
package net.obnevex.protos.cms.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.cms.infra.CmsModuleId;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(CmsModuleId.NAME)
public class AppArticleQueryData extends AppEntityQueryData {
}
