/*
 * Holds the file info query criteria as plain data, with Lombok generating accessors and an
 * equality check that includes the base class fields. The FsFileInfoQuery constructor reads each
 * of these fields back into its selectors and values.
 */
package net.obnevex.protos.modules.files.infra.query;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Files")
public class FsFileInfoQueryData extends AppEntityQueryData {

    private StringListQuerySelectorData contentId;
    private StringListQuerySelectorData detailsId;

    private AppRefQuerySelectorData classifier;
    private AppRefQuerySelectorData drive;
    private StringListQuerySelectorData volume;
    private StringListQuerySelectorData parentPath;
    private StringListQuerySelectorData fullPath;

    /**
     * May be null; the query constructor then leaves its condition list empty.
     */
    private List<AppPropertyCondition> where;
    /**
     * Null values are passed through unchanged by the query constructor.
     */
    private Boolean folder;
    private Boolean root;
    private String parentId;
    private String ancestorId;

}
