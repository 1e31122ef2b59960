/*
 * Filter data that EduPedagogicalCoreMemberQuery unpacks: the base part goes to its superclass,
 * then each selector field loads the matching where selector.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduPedagogicalCoreMemberQueryData extends AppEntityQueryData {

   /**
    * Feeds whereMember, a filter on teacher commitment references.
    */
   private AppRefQuerySelectorData member;
   /**
    * Feeds whereCore.
    */
   private AppRefQuerySelectorData core;

}
