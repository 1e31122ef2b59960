/*
 * Spring Data reading converter that builds an AppIdentityExt from a stored BSON Document. It
 * takes the type name from the document's "type" field, turns the whole document into JSON through
 * AppJsonService and then into a Jackson tree, and lets that type load the tree.
 */
package net.obnevex.protos.identities.dal.mongodb.convert;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import net.obnevex.protos.core.infra.model.json.AppJsonItem;
import net.obnevex.protos.core.infra.model.json.AppJsonService;
import net.obnevex.protos.core.infra.util.AppInfra;
import net.obnevex.protos.identities.infra.model.AppIdentityExt;
import net.obnevex.protos.identities.infra.model.AppIdentityType;

import org.bson.Document;
import org.springframework.core.convert.converter.Converter;
import org.springframework.data.convert.ReadingConverter;

@ReadingConverter
public class AppIdentityExtReadConverter implements Converter<Document, AppIdentityExt> {

    @Override
    public AppIdentityExt convert(Document source) {
        // The type name is read first because it chooses which type does the loading; a value here
        // that is not a String throws ClassCastException.
        String name = (String) source.get("type");
        AppJsonItem json = AppInfra.getBean(AppJsonService.class).toJson(source);
        ObjectMapper om = AppInfra.getBean(ObjectMapper.class);
        JsonNode node = om.valueToTree(json);
        return AppIdentityType.of(name).load(node);
    }
}
