/*
 * Holds income-type query filters; FncIncomeTypeQuery passes it unchanged to its inherited
 * tree-query constructor.
 */
package net.obnevex.protos.expenses.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@EqualsAndHashCode(callSuper = true)
@Data
public class FncIncomeTypeQueryData extends AppTreeEntityQueryData {

}
