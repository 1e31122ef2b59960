/*
 * Holds the search criteria for file info entities and builds them either from an
 * FsFileInfoQueryData object or step by step through chained calls. Reference and string criteria
 * live in selector objects that the where... accessors hand out for in-place setup. Free-form
 * property conditions collect in one list. The folder, root, parent and ancestor criteria are
 * plain values whose setters return this so calls chain.
 */
package net.obnevex.protos.modules.files.infra.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;
import net.obnevex.protos.modules.files.infra.ref.FsFileInfoRef;

@TypeScriptModel("Files")
public class FsFileInfoQuery extends AppEntityQuery<FsFileInfoQuery, FsFileInfoRef> {

    /**
     * The list is final, so it is created once and only its contents change; conditions keep
     * insertion order and duplicates are kept.
     */
    private final List<AppPropertyCondition> where = new ArrayList<>();
    /**
     * Each selector is created with this query passed in, and the field is the one that the
     * matching where... accessor returns.
     */
    private AppQuerySelector<String, FsFileInfoQuery> contentId = new AppQuerySelector(String.class, this);
    private AppQuerySelector<String, FsFileInfoQuery> detailsId = new AppQuerySelector(String.class, this);
    private AppQuerySelector<FsClassifierRef, FsFileInfoQuery> classifier = new AppQuerySelector(FsClassifierRef.class, this);
    private AppQuerySelector<FsDriveRef, FsFileInfoQuery> drive = new AppQuerySelector(FsDriveRef.class, this);
    private AppQuerySelector<String, FsFileInfoQuery> volume = new AppQuerySelector(String.class, this);
    private AppQuerySelector<String, FsFileInfoQuery> parentPath = new AppQuerySelector(String.class, this);
    private AppQuerySelector<String, FsFileInfoQuery> fullPath = new AppQuerySelector(String.class, this);
    private Boolean folder;
    private Boolean root;
    private String parentId;
    private String ancestorId;

    public FsFileInfoQuery() {
        super(FsFileInfoRef.class);
    }


    /**
     * Copies every criterion from the data object; a null where list leaves the condition list
     * empty.
     */
    public FsFileInfoQuery(FsFileInfoQueryData data) {
        super(FsFileInfoRef.class, data);
        if(data.getWhere()!=null) {
            where.addAll(data.getWhere());
        }
        fillSelectorOfStrings(this.detailsId, data.getDetailsId());
        fillSelectorOfStrings(this.contentId, data.getContentId());
        fillSelectorOfStrings(this.volume, data.getVolume());
        fillSelectorOfStrings(this.parentPath, data.getParentPath());
        fillSelectorOfStrings(this.fullPath, data.getFullPath());
        fillSelectorOfStrings(this.parentPath, data.getParentPath());
        this.classifier.copyFrom(data.getClassifier());
        this.drive.copyFrom(data.getDrive());
        // Boolean and String values are copied as they are, so a null in the data stays null here.
        this.folder = data.getFolder();
        this.root = data.getRoot();
        this.parentId = data.getParentId();
        this.ancestorId = data.getAncestorId();
    }

    public String getParentId() {
        return parentId;
    }

    public FsFileInfoQuery whereParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public String getAncestorId() {
        return ancestorId;
    }

    public FsFileInfoQuery whereAncestorId(String ancestorId) {
        this.ancestorId = ancestorId;
        return this;
    }

    /**
     * Skips a null array and any null element; every other condition is appended, even one already
     * present.
     */
    public FsFileInfoQuery and(AppPropertyCondition... all) {
        if (all != null) {
            for (AppPropertyCondition a : all) {
                if (a != null) {
                    where.add(a);
                }
            }
        }
        return this;
    }
    /**
     * Has the same effect as and, since both append to the one list, so where(a).and(b) yields the
     * conditions [a, b].
     */
    public FsFileInfoQuery where(AppPropertyCondition... all) {
        and(all);
        return this;
    }

    /**
     * Returns a new array on each call, so changing that array leaves the query's list untouched.
     */
    public AppPropertyCondition[] getConditions() {
        return where.toArray(new AppPropertyCondition[0]);
    }

    public FsFileInfoQuery clearConditions() {
        where.clear();
        return this;
    }

    /**
     * removeAll drops every occurrence of each given condition, matched by equals.
     */
    public FsFileInfoQuery removeConditions(AppPropertyCondition... all) {
        where.removeAll(Arrays.asList(all));
        return this;
    }

    public FsFileInfoQuery whereFolder(Boolean folder) {
        this.folder = folder;
        return this;
    }

    public Boolean getFolder() {
        return folder;
    }

    public FsFileInfoQuery whereRoot(Boolean root) {
        this.root = root;
        return this;
    }

    public Boolean getRoot() {
        return root;
    }


    /**
     * List.remove drops only the first equal occurrence; if c was added twice, one copy stays.
     */
    public FsFileInfoQuery removeCondition(AppPropertyCondition c) {
        where.remove(c);
        return this;
    }

    /**
     * Returns the live selector, not a copy, so configuring it changes this query directly.
     */
    public AppQuerySelector<String, FsFileInfoQuery> whereDetailsId() {
        return this.detailsId;
    }

    public AppQuerySelector<String, FsFileInfoQuery> whereContentId() {
        return this.contentId;
    }

    public AppQuerySelector<FsClassifierRef, FsFileInfoQuery> whereClassifier() {
        return this.classifier;
    }

    public AppQuerySelector<FsDriveRef, FsFileInfoQuery> whereDrive() {
        return this.drive;
    }

    public AppQuerySelector<String, FsFileInfoQuery> whereVolume() {
        return this.volume;
    }

    public AppQuerySelector<String, FsFileInfoQuery> whereParentPath() {
        return this.parentPath;
    }

    public AppQuerySelector<String, FsFileInfoQuery> whereFullPath() {
        return this.fullPath;
    }
}
