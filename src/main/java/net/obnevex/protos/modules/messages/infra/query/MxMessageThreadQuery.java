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
import net.obnevex.protos.modules.messages.infra.ref.MxMessageThreadRef;

@AppJsonAware
@TypeScriptModel("Messages")
@Generated
@GeneratorKeep
public class MxMessageThreadQuery extends AppEntityQuery<MxMessageThreadQuery, MxMessageThreadRef> {


    private AppRefQuerySelector<MxMessageGroupRef, MxMessageThreadQuery> group = new AppRefQuerySelector<>(MxMessageGroupRef.class, this);
    private BooleanQuerySelector<MxMessageThreadQuery> defaultThread = new BooleanQuerySelector<>(this);
    private EnumQuerySelector<MxMessageGroupType, MxMessageThreadQuery> groupType = new EnumQuerySelector<>(MxMessageGroupType.class, this);
    private BooleanQuerySelector<MxMessageThreadQuery> open = new BooleanQuerySelector<>(this);
    private AppRefQuerySelector<AppUserRef, MxMessageThreadQuery> visibleBy = new AppRefQuerySelector<>(AppUserRef.class, this);
    private BooleanQuerySelector<MxMessageThreadQuery> visible = new BooleanQuerySelector<>(this);
    private LongQuerySelector<MxMessageThreadQuery> usersCount = new LongQuerySelector<>(this);
    private StringListQuerySelector<MxMessageThreadQuery> customItemKind = new StringListQuerySelector<>(this);
    private StringListQuerySelector<MxMessageThreadQuery> customItemId = new StringListQuerySelector<>(this);
    private StringListQuerySelector<MxMessageThreadQuery> exactUserIds = new StringListQuerySelector<>(this);

    public MxMessageThreadQuery() {
        super(MxMessageThreadRef.class);
    }

    public MxMessageThreadQuery(MxMessageThreadQuery other) {
        this();
        copyFrom(other);
    }

    public MxMessageThreadQuery(MxMessageThreadQueryData data) {
        super(MxMessageThreadRef.class, data);
        this.group.copyFrom(data.getGroup());
        this.defaultThread.copyFrom(data.getDefaultThread());
        this.groupType.copyFrom(data.getGroupType());
        this.open.copyFrom(data.getOpen());
        this.visibleBy.copyFrom(data.getVisibleBy());
        this.visible.copyFrom(data.getVisible());
        this.usersCount.copyFrom(data.getUsersCount());
        this.customItemKind.copyFrom(data.getCustomItemKind());
        this.customItemId.copyFrom(data.getCustomItemId());
        this.exactUserIds.copyFrom(data.getExactUserIds());
    }

    @Override
    public void copyFrom(AppQuery<?> other) {
        if (other != null) {
            super.copyFrom(other);
            if (other instanceof MxMessageThreadQuery data) {
                this.group.copyFrom(data.whereGroup());
                this.defaultThread.copyFrom(data.whereDefaultThread());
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

    public AppRefQuerySelector<MxMessageGroupRef, MxMessageThreadQuery> whereGroup() {
        return group;
    }

    public BooleanQuerySelector<MxMessageThreadQuery> whereDefaultThread() {
        return defaultThread;
    }

    public EnumQuerySelector<MxMessageGroupType, MxMessageThreadQuery> whereGroupType() {
        return groupType;
    }

    public BooleanQuerySelector<MxMessageThreadQuery> whereOpen() {
        return open;
    }

    public AppRefQuerySelector<AppUserRef, MxMessageThreadQuery> whereVisibleBy() {
        return visibleBy;
    }

    public BooleanQuerySelector<MxMessageThreadQuery> whereVisible() {
        return visible;
    }

    public LongQuerySelector<MxMessageThreadQuery> whereUsersCount() {
        return usersCount;
    }

    public StringListQuerySelector<MxMessageThreadQuery> whereCustomItemKind() {
        return customItemKind;
    }

    public StringListQuerySelector<MxMessageThreadQuery> whereCustomItemId() {
        return customItemId;
    }

    public StringListQuerySelector<MxMessageThreadQuery> whereExactUserIds() {
        return exactUserIds;
    }

}
