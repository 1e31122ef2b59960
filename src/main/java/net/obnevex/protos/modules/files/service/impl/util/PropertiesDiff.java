/*
 * Compares the properties of two file-info versions by name and sorts them into added, updated,
 * unchanged and removed lists. All the work happens once, in the constructor, and the getters
 * return the internal lists themselves. Added, updated and unchanged entries follow the order of
 * newValue.toArray(), and they hold the new property objects. Removed entries hold the old
 * property objects.
 */
package net.obnevex.protos.modules.files.service.impl.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.obnevex.protos.core.infra.model.props.AppProperty;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;

public class PropertiesDiff {
    private final List<AppProperty> unchanged = new ArrayList<>();
    private final List<AppProperty> added = new ArrayList<>();
    private final List<AppProperty> removed = new ArrayList<>();
    private final List<AppProperty> updated = new ArrayList<>();
    private final FsFileInfo oldValue;
    private final FsFileInfo newValue;

    public PropertiesDiff(FsFileInfo oldValue, FsFileInfo newValue) {
        this.oldValue = oldValue;
        this.newValue = newValue;
        // Each name matched against the new version is removed from this set, so whatever remains
        // at the end is the set of removed names.
        Set<String> oldNames = new HashSet<String>();
        for (AppProperty property : oldValue.toArray()) {
            oldNames.add(property.getName());
        }
        for (AppProperty newProperty : newValue.toArray()) {
            if (oldNames.contains(newProperty.getName())) {
                Object newPropertyValue = newProperty.getValue();
                AppProperty oldProperty = oldValue.getProperty(newProperty.getName());
                // Guards against getProperty returning null even though the name was listed.
                Object oldPropertyValue = oldProperty == null ? null : oldProperty.getValue();
                // Values are compared with Objects.equals, so null to null counts as unchanged,
                // while "a" to "b" counts as updated.
                if (!Objects.equals(oldPropertyValue, newPropertyValue)) {
                    updated.add(newProperty);
                } else {
                    unchanged.add(newProperty);
                }
                // Because the name is dropped here, a name listed twice in newValue would put its
                // second occurrence into added.
                oldNames.remove(newProperty.getName());
            } else {
                added.add(newProperty);
            }
        }
        for (String oldName : oldNames) {
            // The order of the removed list follows HashSet iteration, so it is not predictable.
            removed.add(oldValue.getProperty(oldName));
        }

    }

    public FsFileInfo getOldValue() {
        return oldValue;
    }

    public FsFileInfo getNewValue() {
        return newValue;
    }

    /**
     * The live list is returned, so changes made by a caller alter this diff.
     */
    public List<AppProperty> getUnchanged() {
        return unchanged;
    }

    public List<AppProperty> getAdded() {
        return added;
    }

    public List<AppProperty> getRemoved() {
        return removed;
    }

    public List<AppProperty> getUpdated() {
        return updated;
    }


}
