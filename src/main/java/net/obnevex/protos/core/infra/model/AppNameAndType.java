package net.obnevex.protos.core.infra.model;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One element of a tree path such as "Tunisia/Sfax": its name, and the type named by the tree
 * level at the same depth.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppNameAndType {
    private String name;
    private String type;

    /**
     * Splits the path on '/', dropping blank elements; element i takes levels[i] as its type, or
     * null when levels is null or shorter than the path.
     */
    public static AppNameAndType[] parsePathArray(String path, String[] levels) {
        List<AppNameAndType> all = new ArrayList<>();
        if (path != null) {
            for (String s : path.split("/")) {
                s = s.trim();
                if (!s.isEmpty()) {
                    int i = all.size();
                    all.add(new AppNameAndType(s, (levels != null && i < levels.length) ? levels[i] : null));
                }
            }
        }
        return all.toArray(new AppNameAndType[0]);
    }
}
