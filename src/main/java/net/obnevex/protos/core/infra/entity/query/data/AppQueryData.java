/*
 * Base of these query classes, holding paging and sort fields. No defaults are assigned, so unset
 * numbers read as 0 and unset objects as null.
 */
package net.obnevex.protos.core.infra.entity.query.data;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySort;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@Data
@AppJsonAware
@TypeScriptModel("Core")
public class AppQueryData {
    private String queryType;
    private long skip;
    private int limit;
    private int pageSize;
    private int pageIndex;
    private List<AppQuerySort> sort;
}
