/*
 * Repository contract for OCR workspaces; it binds the generic entity repository to the OCR
 * workspace entity, reference and query types, and adds no methods.
 */
package net.obnevex.protos.invoicesocr.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrWorkspace;
import net.obnevex.protos.invoicesocr.infra.query.FncOcrWorkspaceQuery;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrWorkspaceRef;

public interface FncOcrWorkspaceRepo extends AppEntityRepo<FncOcrWorkspace, FncOcrWorkspaceRef, FncOcrWorkspaceQuery> {
}
