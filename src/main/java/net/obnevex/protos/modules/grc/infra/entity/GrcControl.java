/*
 * Persistent tree entity of the Grc module holding a supplier reference and two boolean flags.
 * UniqueName is applied, and Lombok equality includes the AppTreeEntity fields.
 */
package net.obnevex.protos.modules.grc.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.grc.infra.ref.GrcControlRef;

@AppPersistentEntity(module = "Grc")
@Data
@EqualsAndHashCode(callSuper = true)
@UniqueName
public class GrcControl extends AppTreeEntity {
    private AppEntityRef supplier;
    private boolean data;
    private boolean voice;

    @Override
    public GrcControlRef toRef() {
        // The entity passed is this, never null, so of always builds a new ref here.
        return GrcControlRef.of(this);
    }
}
