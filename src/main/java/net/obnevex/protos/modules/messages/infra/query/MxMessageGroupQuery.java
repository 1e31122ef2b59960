package net.obnevex.protos.modules.messages.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.messages.infra.model.MxMessageGroupType;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;

@AppJsonAware
@TypeScriptModel("Messages")
@Generated
@GeneratorKeep
public class MxMessageGroupQuery extends AppEntityQuery<MxMessageGroupQuery, MxMessageGroupRef> {

    private EnumQuerySelector<MxMessageGroupType, MxMessageGroupQuery> groupType = new EnumQuerySelector<>(MxMessageGroupType.class, this);
    private BooleanQuerySelector<MxMessageGroupQuery> open = new BooleanQuerySelector<>(this);
    private AppRefQuerySelector<AppUserRef, MxMessageGroupQuery> visibleBy = new AppRefQuerySelector<>(AppUserRef.class, this);
    private BooleanQuerySelector<MxMessageGroupQuery> visible = new BooleanQuerySelector<>(this);
    private LongQuerySelector<MxMessageGroupQuery> usersCount = new LongQuerySelector<>(this);
    private StringListQuerySelector<MxMessageGroupQuery> customItemKind = new StringListQuerySelector<>(this);
    private StringListQuerySelector<MxMessageGroupQuery> customItemId = new StringListQuerySelector<>(this);
    private StringListQuerySelector<MxMessageGroupQuery> exactUserIds = new StringListQuerySelector<>(this);

    public MxMessageGroupQuery() {
        super(MxMessageGroupRef.class);
    }

    public MxMessageGroupQuery(MxMessageGroupQuery other) {
        this();
        copyFrom(other);
    }

    public MxMessageGroupQuery(MxMessageGroupQueryData data) {
        super(MxMessageGroupRef.class, data);
        groupType.copyFrom(data.getGroupType());
        open.copyFrom(data.getOpen());
        visibleBy.copyFrom(data.getVisibleBy());
        visible.copyFrom(data.getVisible());
        usersCount.copyFrom(data.getUsersCount());
        customItemKind.copyFrom(data.getCustomItemKind());
        customItemId.copyFrom(data.getCustomItemId());
        exactUserIds.copyFrom(data.getExactUserIds());
    }

    @Override
    public void copyFrom(AppQuery<?> other) {
        if (other != null) {
            super.copyFrom(other);
            if(other instanceof MxMessageGroupQuery data) {
                this.groupType.copyFrom(data.whereGroupType());
                this.open.copyFrom(data.whereOpen());
                this.visibleBy.copyFrom(data.whereVisibleBy());
                this.visible.copyFrom(data.whereVisible());
                this.usersCount.copyFrom(data.whereUsersCount());
                this.customItemKind.copyFrom(data.whereCustomItemKind());
                this.customItemId.copyFrom(data.whereCustomItemId());
                this.exactUserIds.copyFrom(data.whereExactUserIds());
            }
        }
    }

    public EnumQuerySelector<MxMessageGroupType, MxMessageGroupQuery> whereGroupType() {
        return groupType;
    }

    public BooleanQuerySelector<MxMessageGroupQuery> whereOpen() {
        return open;
    }

    public AppRefQuerySelector<AppUserRef, MxMessageGroupQuery> whereVisibleBy() {
        return visibleBy;
    }

    public BooleanQuerySelector<MxMessageGroupQuery> whereVisible() {
        return visible;
    }

    public LongQuerySelector<MxMessageGroupQuery> whereUsersCount() {
        return usersCount;
    }

    public StringListQuerySelector<MxMessageGroupQuery> whereCustomItemKind() {
        return customItemKind;
    }

    public StringListQuerySelector<MxMessageGroupQuery> whereCustomItemId() {
        return customItemId;
    }

    public StringListQuerySelector<MxMessageGroupQuery> whereExactUserIds() {
        return exactUserIds;
    }
}
