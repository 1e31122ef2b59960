/*
 * Furniture type query criteria, adding nothing to the inherited tree query data.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

public class VeoFurnitureTypeQueryData extends AppTreeEntityQueryData {

}
