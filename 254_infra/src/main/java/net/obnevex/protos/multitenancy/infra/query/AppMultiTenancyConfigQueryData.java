/*
 * Adds no fields to AppQueryData, so the Lombok-generated equals and hashCode, told to call the
 * superclass, compare only the inherited state.
 */
package net.obnevex.protos.multitenancy.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppQueryData;

@TypeScriptModel("MultiTenancy")
@Data
@EqualsAndHashCode(callSuper = true)
public class AppMultiTenancyConfigQueryData extends AppQueryData {

    public AppMultiTenancyConfigQueryData() {
    }
}
