/*
 * Reads an AppIdentityType back from a stored object by passing the name in its "_id" field to
 * AppIdentityType.of, the inverse of the write converter.
 */
package net.obnevex.protos.identities.dal.mongodb.convert;

import com.mongodb.DBObject;

import net.obnevex.protos.identities.infra.model.AppIdentityType;

import org.springframework.core.convert.converter.Converter;
import org.springframework.data.convert.ReadingConverter;

@ReadingConverter
public class AppIdentityTypeReadConverter implements Converter<DBObject, AppIdentityType> {

    @Override
    public AppIdentityType convert(DBObject source) {
        String name = (String) source.get("_id");
        return AppIdentityType.of(name);
    }
}
