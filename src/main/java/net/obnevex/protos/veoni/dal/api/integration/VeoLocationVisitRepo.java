/*
 * Binds VeoLocationVisit, its reference type and its query type to AppEntityRepo; the interface
 * adds no methods and carries no Spring stereotype annotation.
 */
package net.obnevex.protos.veoni.dal.api.integration;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoLocationVisit;
import net.obnevex.protos.veoni.infra.query.VeoLocationVisitQuery;
import net.obnevex.protos.veoni.infra.ref.VeoLocationVisitRef;

public interface VeoLocationVisitRepo extends AppEntityRepo<VeoLocationVisit, VeoLocationVisitRef, VeoLocationVisitQuery> {
}
