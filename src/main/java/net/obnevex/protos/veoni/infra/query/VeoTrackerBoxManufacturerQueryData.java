/*
 * Carries tracker box manufacturer query criteria, all inherited, with Lombok equality covering
 * those inherited fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoTrackerBoxManufacturerQueryData extends AppEntityQueryData {
}
