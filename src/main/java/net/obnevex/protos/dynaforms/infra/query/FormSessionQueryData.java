/*
 * Filter data passed to the FormSessionQuery constructor; it declares no fields, so all of its
 * state is inherited from AppHomeEntityQueryData.
 */
package net.obnevex.protos.dynaforms.infra.query;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@TypeScriptModel("DynaForms")
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
public class FormSessionQueryData extends AppHomeEntityQueryData {
}
