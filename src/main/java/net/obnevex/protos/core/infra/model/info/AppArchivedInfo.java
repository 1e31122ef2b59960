/*
 * Lombok holder recording whether an item is archived, when, and by which user, tagged
 * @TypeScriptModel("Core").
 */
package net.obnevex.protos.core.infra.model.info;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Core")
public class AppArchivedInfo {
    private boolean archived;
    private Instant archivedDate;
    private AppUserRef archivedUser;
}
