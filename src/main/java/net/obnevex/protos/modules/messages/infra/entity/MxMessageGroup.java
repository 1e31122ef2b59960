/*
 * Describes a persistent message group with a type, an open flag, a photo, permissions and a
 * calculated user count. Its equals, hashCode and toString are written by hand, so Lombok's @Data
 * generates only the accessors and does not replace them.
 */
package net.obnevex.protos.modules.messages.infra.entity;

import java.util.Objects;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.WithPermissions;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.modules.messages.infra.MxMessagesModuleId;
import net.obnevex.protos.modules.messages.infra.model.MxMessageGroupType;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;

@Data
@AppPersistentEntity(
        module = MxMessagesModuleId.NAME
)
@UIPath(value = "/Contact")
@TypeScriptModel(MxMessagesModuleId.NAME)
@UniqueName
public class MxMessageGroup extends AppEntity implements WithPermissions, WithPhoto {

    private MxMessageGroupType groupType;
    private boolean open;
    @PhotoRef
    private String photo;
    private AppPermissionsInfo permissions;
    @CalculatedField
    private long usersCount;

    private String customItemKind;
    private String customItemId;

    /**
     * Returns the group's name, or the text "null" when the name is null, because String.valueOf
     * never returns null.
     */
    @Override
    public String toString() {
        return String.valueOf(getName());
    }

    /**
     * Two groups are equal only when they have the same runtime class, AppEntity's equals accepts
     * them, and their photos match. The other fields declared here, such as groupType, open and
     * usersCount, are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) {
            return false;
        }
        MxMessageGroup that = (MxMessageGroup) o;
        return Objects.equals(photo, that.photo);
    }

    @Override
    public int hashCode() {
        // The hash uses only the id, so changing the photo or any other field does not change it.
        // A group without an id hashes to 0.
        return Objects.hashCode(getId());
    }

    @Override
    public MxMessageGroupRef toRef() {
        return new MxMessageGroupRef(this);
    }
}
