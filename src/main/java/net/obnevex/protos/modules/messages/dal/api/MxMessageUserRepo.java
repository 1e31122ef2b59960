/*
 * Binds MxMessageUser with its ref and query types to AppEntityRepo and adds no methods, so all
 * operations are inherited.
 */
package net.obnevex.protos.modules.messages.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.modules.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageUserRef;

public interface MxMessageUserRepo extends AppEntityRepo<MxMessageUser, MxMessageUserRef, MxMessageUserQuery> {
}
