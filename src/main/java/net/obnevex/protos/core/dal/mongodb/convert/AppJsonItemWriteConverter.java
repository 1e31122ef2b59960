/*
 * Writing converter that stores an AppJsonItem as a small wrapper document holding the item's type
 * name and its exploded form, as produced by AppJsonService.
 */
package net.obnevex.protos.core.dal.mongodb.convert;

import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

import net.obnevex.protos.core.infra.model.json.AppJsonItem;
import net.obnevex.protos.core.infra.model.json.AppJsonService;
import net.obnevex.protos.core.infra.util.AppInfra;

import org.springframework.core.convert.converter.Converter;
import org.springframework.data.convert.WritingConverter;

@WritingConverter
public class AppJsonItemWriteConverter implements Converter<AppJsonItem, DBObject> {

    public AppJsonItemWriteConverter() {
    }

    @Override
    public DBObject convert(AppJsonItem source) {
        DBObject dbo = new BasicDBObject();
        // The enum name is kept under "_jsonType" so the stored type is visible next to the
        // payload.
        dbo.put("_jsonType", source.getType().name());
        // This "value" key is the one AppJsonItemReadConverter reads back.
        dbo.put("value", AppInfra.getBean(AppJsonService.class).toExplodedObject(source));
        return dbo;
    }
}
