/*
 * Plain include and exclude lists, either of which may be null; map converts each element into a
 * new holder and keeps a null list null.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Core")
public class AppQuerySelectorAny<T> {
    private List<T> in;
    private List<T> nin;

    /**
     * Builds new lists in the same order and leaves the source lists unchanged.
     */
    public <V> AppQuerySelectorAny<V> map(Function<T, V> f) {
        AppQuerySelectorAny<V> v = new AppQuerySelectorAny<>();
        if (in != null) {
            v.in = in.stream().map(f).collect(Collectors.toList());
        }
        if (nin != null) {
            v.nin = nin.stream().map(f).collect(Collectors.toList());
        }
        return v;
    }
}
