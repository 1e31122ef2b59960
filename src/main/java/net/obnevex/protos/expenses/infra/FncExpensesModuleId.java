package net.obnevex.protos.expenses.infra;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@Generated
@ModuleIdAnchor
public final class FncExpensesModuleId {
	/**
	 * module Id
	 */
	public static final String NAME = "Expenses";

	private FncExpensesModuleId() {
	}

}
