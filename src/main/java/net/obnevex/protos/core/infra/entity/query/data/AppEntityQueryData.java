/*
 * Holds an entity query's filters on top of the paging and sort fields of AppQueryData. Lombok's
 * @Data writes the accessors, and callSuper = true makes equals and hashCode compare the inherited
 * fields as well.
 */
package net.obnevex.protos.core.infra.entity.query.data;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;

@Data
@EqualsAndHashCode(callSuper = true)
@AppJsonAware
@TypeScriptModel("Core")
public class AppEntityQueryData extends AppQueryData {
    private StringQuerySelectorData name;
    private StringQuerySelectorData shortName;
    private StringQuerySelectorData idOrShortName;
    /**
     * No defaults are set, so each object or list field stays null until assigned; a null list
     * differs from an empty one under equals.
     */
    private List<AppPermissionInfo> permissions;
    private AppRefQuerySelectorData id;
    private AppRefQuerySelectorData owner;
    private AppRefQuerySelectorData creationUser;
    private AppRefQuerySelectorData modificationUser;
    /**
     * Both condition lists hold the same element type, but equals compares each list on its own,
     * so moving a condition between them changes equality.
     */
    private List<AppPropertyCondition> extensionConditions;
    private List<AppPropertyCondition> userPropertyConditions;
    private StringQuerySelectorData externalId;

}
