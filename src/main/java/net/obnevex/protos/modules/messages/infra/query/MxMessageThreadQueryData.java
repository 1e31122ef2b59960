package net.obnevex.protos.modules.messages.infra.query;

import lombok.Generated;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

public class MxMessageThreadQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData group;
    private BooleanQuerySelectorData defaultThread;

    private StringListQuerySelectorData groupType;
    private BooleanQuerySelectorData open;
    private BooleanQuerySelectorData visible;
    private LongQuerySelectorData usersCount;
    private AppRefQuerySelectorData visibleBy;
    private StringListQuerySelectorData customItemKind;
    private StringListQuerySelectorData customItemId;
    private StringListQuerySelectorData exactUserIds;

    @Generated
    public MxMessageThreadQueryData() {
    }

    @Generated
    public AppRefQuerySelectorData getGroup() {
        return this.group;
    }

    @Generated
    public BooleanQuerySelectorData getDefaultThread() {
        return this.defaultThread;
    }

    @Generated
    public StringListQuerySelectorData getGroupType() {
        return this.groupType;
    }

    @Generated
    public BooleanQuerySelectorData getOpen() {
        return this.open;
    }

    @Generated
    public BooleanQuerySelectorData getVisible() {
        return this.visible;
    }

    @Generated
    public LongQuerySelectorData getUsersCount() {
        return this.usersCount;
    }

    @Generated
    public AppRefQuerySelectorData getVisibleBy() {
        return this.visibleBy;
    }

    @Generated
    public StringListQuerySelectorData getCustomItemKind() {
        return this.customItemKind;
    }

    @Generated
    public StringListQuerySelectorData getCustomItemId() {
        return this.customItemId;
    }

    @Generated
    public StringListQuerySelectorData getExactUserIds() {
        return this.exactUserIds;
    }

    @Generated
    public void setGroup(final AppRefQuerySelectorData group) {
        this.group = group;
    }

    @Generated
    public void setDefaultThread(final BooleanQuerySelectorData defaultThread) {
        this.defaultThread = defaultThread;
    }

    @Generated
    public void setGroupType(final StringListQuerySelectorData groupType) {
        this.groupType = groupType;
    }

    @Generated
    public void setOpen(final BooleanQuerySelectorData open) {
        this.open = open;
    }

    @Generated
    public void setVisible(final BooleanQuerySelectorData visible) {
        this.visible = visible;
    }

    @Generated
    public void setUsersCount(final LongQuerySelectorData usersCount) {
        this.usersCount = usersCount;
    }

    @Generated
    public void setVisibleBy(final AppRefQuerySelectorData visibleBy) {
        this.visibleBy = visibleBy;
    }

    @Generated
    public void setCustomItemKind(final StringListQuerySelectorData customItemKind) {
        this.customItemKind = customItemKind;
    }

    @Generated
    public void setCustomItemId(final StringListQuerySelectorData customItemId) {
        this.customItemId = customItemId;
    }

    @Generated
    public void setExactUserIds(final StringListQuerySelectorData exactUserIds) {
        this.exactUserIds = exactUserIds;
    }

    @Override
    @Generated
    public String toString() {
        return "MxMessageThreadQueryData(group=" + this.getGroup() + ", defaultThread=" + this.getDefaultThread() + ", groupType=" + this.getGroupType() + ", open=" + this.getOpen() + ", visible=" + this.getVisible() + ", usersCount=" + this.getUsersCount() + ", visibleBy=" + this.getVisibleBy() + ", customItemKind=" + this.getCustomItemKind() + ", customItemId=" + this.getCustomItemId() + ", exactUserIds=" + this.getExactUserIds() + ")";
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MxMessageThreadQueryData)) return false;
        final MxMessageThreadQueryData other = (MxMessageThreadQueryData) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$group = this.getGroup();
        final Object other$group = other.getGroup();
        if (this$group == null ? other$group != null : !this$group.equals(other$group)) return false;
        final Object this$defaultThread = this.getDefaultThread();
        final Object other$defaultThread = other.getDefaultThread();
        if (this$defaultThread == null ? other$defaultThread != null : !this$defaultThread.equals(other$defaultThread)) return false;
        final Object this$groupType = this.getGroupType();
        final Object other$groupType = other.getGroupType();
        if (this$groupType == null ? other$groupType != null : !this$groupType.equals(other$groupType)) return false;
        final Object this$open = this.getOpen();
        final Object other$open = other.getOpen();
        if (this$open == null ? other$open != null : !this$open.equals(other$open)) return false;
        final Object this$visible = this.getVisible();
        final Object other$visible = other.getVisible();
        if (this$visible == null ? other$visible != null : !this$visible.equals(other$visible)) return false;
        final Object this$usersCount = this.getUsersCount();
        final Object other$usersCount = other.getUsersCount();
        if (this$usersCount == null ? other$usersCount != null : !this$usersCount.equals(other$usersCount)) return false;
        final Object this$visibleBy = this.getVisibleBy();
        final Object other$visibleBy = other.getVisibleBy();
        if (this$visibleBy == null ? other$visibleBy != null : !this$visibleBy.equals(other$visibleBy)) return false;
        final Object this$customItemKind = this.getCustomItemKind();
        final Object other$customItemKind = other.getCustomItemKind();
        if (this$customItemKind == null ? other$customItemKind != null : !this$customItemKind.equals(other$customItemKind)) return false;
        final Object this$customItemId = this.getCustomItemId();
        final Object other$customItemId = other.getCustomItemId();
        if (this$customItemId == null ? other$customItemId != null : !this$customItemId.equals(other$customItemId)) return false;
        final Object this$exactUserIds = this.getExactUserIds();
        final Object other$exactUserIds = other.getExactUserIds();
        if (this$exactUserIds == null ? other$exactUserIds != null : !this$exactUserIds.equals(other$exactUserIds))
            return false;
        return true;
    }

    @Generated
    protected boolean canEqual(final Object other) {
        return other instanceof MxMessageThreadQueryData;
    }

    @Override
    @Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $group = this.getGroup();
        result = result * PRIME + ($group == null ? 43 : $group.hashCode());
        final Object $defaultThread = this.getDefaultThread();
        result = result * PRIME + ($defaultThread == null ? 43 : $defaultThread.hashCode());
        final Object $groupType = this.getGroupType();
        result = result * PRIME + ($groupType == null ? 43 : $groupType.hashCode());
        final Object $open = this.getOpen();
        result = result * PRIME + ($open == null ? 43 : $open.hashCode());
        final Object $visible = this.getVisible();
        result = result * PRIME + ($visible == null ? 43 : $visible.hashCode());
        final Object $usersCount = this.getUsersCount();
        result = result * PRIME + ($usersCount == null ? 43 : $usersCount.hashCode());
        final Object $visibleBy = this.getVisibleBy();
        result = result * PRIME + ($visibleBy == null ? 43 : $visibleBy.hashCode());
        final Object $customItemKind = this.getCustomItemKind();
        result = result * PRIME + ($customItemKind == null ? 43 : $customItemKind.hashCode());
        final Object $customItemId = this.getCustomItemId();
        result = result * PRIME + ($customItemId == null ? 43 : $customItemId.hashCode());
        final Object $exactUserIds = this.getExactUserIds();
        result = result * PRIME + ($exactUserIds == null ? 43 : $exactUserIds.hashCode());
        return result;
    }
}
