/*
 * Query over OCR workspaces that adds nothing to AppEntityQuery; passing FncOcrWorkspaceRef.class
 * to the base constructor ties its results to workspace refs.
 */
package net.obnevex.protos.invoicesocr.infra.query;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrWorkspaceRef;

@AppJsonAware
@TypeScriptModel("InvoicesOcr")
public class FncOcrWorkspaceQuery extends AppEntityQuery<FncOcrWorkspaceQuery, FncOcrWorkspaceRef> {

    public FncOcrWorkspaceQuery() {
        super(FncOcrWorkspaceRef.class);
    }
}
