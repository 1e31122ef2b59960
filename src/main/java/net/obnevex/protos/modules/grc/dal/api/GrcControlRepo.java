/*
 * Binds the GrcControl entity, its GrcControlRef and GrcControlQuery to AppEntityRepo and declares
 * no methods of its own.
 */
package net.obnevex.protos.modules.grc.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.modules.grc.infra.entity.GrcControl;
import net.obnevex.protos.modules.grc.infra.query.GrcControlQuery;
import net.obnevex.protos.modules.grc.infra.ref.GrcControlRef;

public interface GrcControlRepo extends AppEntityRepo<GrcControl, GrcControlRef, GrcControlQuery> {
}
