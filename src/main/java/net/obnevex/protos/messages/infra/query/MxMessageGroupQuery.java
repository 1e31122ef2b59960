package net.obnevex.protos.messages.infra.query;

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
import net.obnevex.protos.messages.infra.model.MxMessageGroupType;
import net.obnevex.protos.messages.infra.ref.MxMessageGroupRef;

@AppJsonAware
@Generated
@GeneratorKeep
@TypeScriptModel("Messages")
public class MxMessageGroupQuery extends AppEntityQuery<MxMessageGroupQuery, MxMessageGroupRef> {
    private EnumQuerySelector<MxMessageGroupType, MxMessageGroupQuery> groupType = new EnumQuerySelector<>(
            MxMessageGroupType.class, this
    );
    private BooleanQuerySelector<MxMessageGroupQuery> open = new BooleanQuerySelector<>(this);
    private AppRefQuerySelector<AppUserRef, MxMessageGroupQuery> visibleBy = new AppRefQuerySelector<>(AppUserRef.class, this);
    private BooleanQuerySelector<MxMessageGroupQuery> visible = new BooleanQuerySelector<>(this);
    private LongQuerySelector<MxMessageGroupQuery> usersCount = new LongQuerySelector<>(this);
    private StringListQuerySelector<MxMessageGroupQuery> customItemKind = new StringListQuerySelector<>(this);
    private StringListQuerySelector<MxMessageGroupQuery> customItemId = new StringListQuerySelector<>(this);

    public MxMessageGroupQuery() {
        super(MxMessageGroupRef.class);
    }

    public MxMessageGroupQuery(MxMessageGroupQuery other) {
        this();
        this.copyFrom(other);
    }

    public MxMessageGroupQuery(MxMessageGroupQueryData data) {
        super(MxMessageGroupRef.class, data);
        this.groupType.copyFrom(data.getGroupType());
        this.open.copyFrom(data.getOpen());
        this.visibleBy.copyFrom(data.getVisibleBy());
        this.visible.copyFrom(data.getVisible());
        this.usersCount.copyFrom(data.getUsersCount());
        this.customItemKind.copyFrom(data.getCustomItemKind());
        this.customItemId.copyFrom(data.getCustomItemId());
    }

    @Override
    public void copyFrom(AppQuery<?> other) {
        if (other != null) {
            super.copyFrom(other);
            if (other instanceof MxMessageGroupQuery) {
                MxMessageGroupQuery q = (MxMessageGroupQuery) other;
                this.groupType.copyFrom(q.whereGroupType());
                this.open.copyFrom(q.whereOpen());
                this.visible.copyFrom(q.whereVisible());
                this.visibleBy.copyFrom(q.whereVisibleBy());
                this.usersCount.copyFrom(q.whereUsersCount());
                this.customItemKind.copyFrom(q.whereCustomItemKind());
                this.customItemId.copyFrom(q.whereCustomItemId());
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

}
