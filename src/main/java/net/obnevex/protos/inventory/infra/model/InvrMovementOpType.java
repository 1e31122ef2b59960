/*
 * Lists the five movement operation kinds; declaration order fixes each ordinal().
 */
package net.obnevex.protos.inventory.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Inventory")
public enum InvrMovementOpType { INITIAL, ADJUST, STOCK_IN, STOCK_OUT, STOCK_MOVE
}
