/*
 * Query data for location visits with no fields; Lombok equality still includes superclass fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoLocationVisitQueryData extends AppEntityQueryData {

}
