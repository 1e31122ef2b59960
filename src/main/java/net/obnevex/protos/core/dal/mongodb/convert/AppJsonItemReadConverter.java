/*
 * Reading converter that turns a stored Mongo document into an AppJsonItem by handing its "value"
 * field to AppJsonService.
 */
package net.obnevex.protos.core.dal.mongodb.convert;

import com.mongodb.DBObject;

import net.obnevex.protos.core.infra.model.json.AppJsonItem;
import net.obnevex.protos.core.infra.model.json.AppJsonService;
import net.obnevex.protos.core.infra.util.AppInfra;

import org.springframework.core.convert.converter.Converter;
import org.springframework.data.convert.ReadingConverter;

@ReadingConverter
public class AppJsonItemReadConverter implements Converter<DBObject, AppJsonItem> {
    public AppJsonItemReadConverter() {
    }


    @Override
    public AppJsonItem convert(DBObject source) {
        // Only "value" is read; the "_jsonType" key written alongside it is not consulted here,
        // and the service is looked up through AppInfra on every conversion.
        return AppInfra.getBean(AppJsonService.class).toJson(source.get("value"));
    }
}
