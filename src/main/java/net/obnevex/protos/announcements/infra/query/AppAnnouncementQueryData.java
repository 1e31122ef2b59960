/*
 * Filter data that AppAnnouncementQuery's constructor accepts; with no fields of its own, its
 * state, equality and hash come from AppEntityQueryData.
 */
package net.obnevex.protos.announcements.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.announcements.infra.AppAnnouncementsModuleId;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel(AppAnnouncementsModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class AppAnnouncementQueryData extends AppEntityQueryData {
}
