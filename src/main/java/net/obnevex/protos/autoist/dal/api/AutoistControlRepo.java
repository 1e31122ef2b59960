/*
 * Repository contract for AutoistControl, typed with its ref and query classes and declaring no
 * methods of its own.
 */
package net.obnevex.protos.autoist.dal.api;

import net.obnevex.protos.autoist.infra.entity.AutoistControl;
import net.obnevex.protos.autoist.infra.query.AutoistControlQuery;
import net.obnevex.protos.autoist.infra.ref.AutoistControlRef;
import net.obnevex.protos.core.dal.AppEntityRepo;

public interface AutoistControlRepo extends AppEntityRepo<AutoistControl, AutoistControlRef, AutoistControlQuery> {
}
