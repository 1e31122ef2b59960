/*
 * Small fraction type query data declaring nothing; Lombok equality also checks inherited fields.
 */
package net.obnevex.protos.accounting.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class SmallFractTypeQueryData extends AppEntityQueryData {
}
