/*
 * Spring service that adds BSON handling to the shared JSON service by wrapping driver BsonValues
 * and legacy BSONObjects as AppJsonItems.
 */
package net.obnevex.protos.core.dal.mongodb.json;

import net.obnevex.protos.core.dal.AbstractAppJsonServiceImpl;
import net.obnevex.protos.core.infra.model.json.AppJsonItem;

import org.bson.BSONObject;
import org.bson.BsonValue;
import org.springframework.stereotype.Service;

@Service
public class AppJsonServiceImpl extends AbstractAppJsonServiceImpl {

    public AppJsonServiceImpl() {
        super();
    }
    /**
     * Checks BsonValue before BSONObject and returns null for any other type.
     */
    protected AppJsonItem customToJson(Object any) {
        if(any instanceof BsonValue) {
            return new AppJsonItemBsonValueImpl((BsonValue) any);
        }
        if(any instanceof BSONObject) {
            return new AppJsonItemBSONObjectImpl((BSONObject) any);
        }
        return null;
    }
}
