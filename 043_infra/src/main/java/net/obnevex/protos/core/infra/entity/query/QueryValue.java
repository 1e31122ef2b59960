package net.obnevex.protos.core.infra.entity.query;

import java.lang.reflect.Constructor;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.json.AppJsonItem;

@TypeScriptModel("Core")
public class QueryValue {

    @Getter
    private String type;
    @Getter
    private final Object value;

    public QueryValue(AppJsonItem item) {
        String typeName = item.get("type").asString();
        try {
            Class<?> valueClass = Class.forName(typeName);
            Constructor<?> constructor = valueClass.getDeclaredConstructor(AppJsonItem.class);
            constructor.setAccessible(true);
            this.type = typeName;
            value = constructor.newInstance(item.get(typeName));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public QueryValue(String type, Object value) {
        this.type = type;
        this.value = value;
    }

}
