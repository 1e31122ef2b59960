/*
 * Data form of the summary query; it adds no fields, so equality and hashing rest on the parent's
 * fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoVehicleCo2SummaryQueryData extends AppEntityQueryData {
}
