/*
 * Repository of workflow process definitions, typed by entity, reference and query; it inherits
 * every operation from AppEntityRepo and adds none.
 */
package net.obnevex.protos.extensions.dalapi;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.extensions.infra.entitiy.WkfProcessDefinition;
import net.obnevex.protos.extensions.infra.query.WkfProcessDefinitionQuery;
import net.obnevex.protos.extensions.infra.ref.WkfProcessDefinitionRef;

public interface WkfProcessDefinitionRepo extends AppEntityRepo<WkfProcessDefinition, WkfProcessDefinitionRef, WkfProcessDefinitionQuery> {
}
