/*
 * Carries only the state inherited from AppEntityQueryData, with Lombok equality that includes it.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoSimCardManufacturerQueryData extends AppEntityQueryData {

}
