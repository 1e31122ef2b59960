/*
 * Query data for pages, accepted by AppPageQuery's constructor; with no fields of its own, its
 * equality and hash code come wholly from the superclass.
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
public class AppPageQueryData extends AppEntityQueryData {
}
