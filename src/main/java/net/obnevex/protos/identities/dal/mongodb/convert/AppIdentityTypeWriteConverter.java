/*
 * Writes an AppIdentityType as an object with a single field, its name() under "_id", which the
 * read converter later turns back into the type with AppIdentityType.of.
 */
package net.obnevex.protos.identities.dal.mongodb.convert;

import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

import net.obnevex.protos.identities.infra.model.AppIdentityType;

import org.springframework.core.convert.converter.Converter;
import org.springframework.data.convert.WritingConverter;

@WritingConverter
public class AppIdentityTypeWriteConverter implements Converter<AppIdentityType, DBObject> {

    @Override
    public DBObject convert(AppIdentityType source) {
        DBObject dbo = new BasicDBObject();
        dbo.put("_id", source.name());
        return dbo;
    }
}
