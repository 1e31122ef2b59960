/*
 * Query data for driver CO2 summaries, adding no fields to its base.
 */
package net.obnevex.protos.veoni.infra.query;

import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

public class VeoDriverCo2SummaryQueryData extends AppEntityQueryData {

}
