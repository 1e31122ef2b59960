package net.obnevex.protos.veotaxi.dal.mongodb.repo;

import com.mongodb.bulk.BulkWriteResult;
import com.mongodb.client.model.BulkWriteOptions;
import com.mongodb.client.model.UpdateOneModel;
import com.mongodb.client.model.UpdateOptions;
import com.mongodb.client.model.WriteModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiVehicleRepo;
import net.obnevex.protos.veotaxi.dal.mongodb.entity.MongoVeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiVehiclePos;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiVehicleQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

import org.bson.Document;
import org.bson.types.ObjectId;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.BasicQuery;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoVeoTaxiVehicleRepo extends MongoRepoBase<VeoTaxiVehicle,VeoTaxiVehicleRef,VeoTaxiVehicleQuery,MongoVeoTaxiVehicle>
        implements VeoTaxiVehicleRepo {


    @Autowired
    private MongoTemplate mongoTemplate;

    public MongoVeoTaxiVehicleRepo() {
        super(VeoTaxiVehicle.class, VeoTaxiVehicleRef.class, VeoTaxiVehicleQuery.class,MongoVeoTaxiVehicle.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<VeoTaxiVehicle, VeoTaxiVehicleRef, VeoTaxiVehicleQuery, MongoVeoTaxiVehicle> queryBuilder(VeoTaxiVehicleQuery q) {
        if(q==null) {
            q=new VeoTaxiVehicleQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("driver", q.whereDriver())
                .whereRefQuerySelector("trip", q.whereTrip())
                .whereBooleanQuerySelector("busy", q.whereBusy())
                .whereStringQuerySelector("registrationNumber", q.whereRegistrationNumber())
                .whereStringQuerySelector("licenseNumber", q.whereLicenseNumber())
                .whereInstantDateSelector("boardLastAccessDate", q.whereBoardLastAccessDate());
    }

    public Map<String, VeoTaxiVehiclePos> findPositionsByExternalId() {
        Map<String, VeoTaxiVehiclePos> positions = new HashMap<>();

        String jsonQuery = "{\n" +
                "    \"externalId\": { \"$exists\": true, \"$ne\": null, \"$ne\": \"\" },\n" +
                "    \"currentPos\": { \"$exists\": true, \"$ne\": null }\n" +
                "}\n";

        String jsonProjection = "{\n" +
                "    \"_id\": 1,\n" +
                "    \"externalId\": 1,\n" +
                "    \"currentPos.locationName\": 1,\n" +
                "    \"currentPos.lat\": 1,\n" +
                "    \"currentPos.lon\": 1,\n" +
                "    \"currentPos.alt\": 1,\n" +
                "    \"currentPos.dir\": 1,\n" +
                "    \"currentPos.speed\": 1,\n" +
                "    \"currentPos.heading\": 1,\n" +
                "    \"currentPos.satCount\": 1\n" +
                "}\n";

        Query query = new BasicQuery(jsonQuery, jsonProjection);

        List<Document> vehicles = mongoTemplate.find(query, Document.class, "VeoTaxiVehicle");

        for (Document vehicle : vehicles) {
            String externalId = vehicle.getString("externalId");
            Document currentPos = vehicle.get("currentPos", Document.class);

            if (currentPos != null && externalId != null && !externalId.trim().isEmpty()) {
                // Mapper le document vers GpsInfo
                GpsInfo gpsInfo = mapDocumentToGpsInfo(currentPos);
                VeoTaxiVehiclePos p = new VeoTaxiVehiclePos();
                p.setExternalId(externalId);
                p.setId(mongoIdToString(vehicle.get("_id")));
                p.setCurrentPos(gpsInfo);
                positions.put(externalId, p);
            }
        }

        return positions;
    }

    private String mongoIdToString(Object id) {
        if (id instanceof ObjectId) {
            return ((ObjectId) id).toString();
        } else if (id instanceof String) {
            return (String) id;
        } else {
            return id != null ? id.toString() : null;
        }
    }

    private GpsInfo mapDocumentToGpsInfo(Document currentPos) {
        GpsInfo gpsInfo = new GpsInfo();
        gpsInfo.setLat(getDoubleValue(currentPos, "lat"));
        gpsInfo.setLon(getDoubleValue(currentPos, "lon"));
        gpsInfo.setAlt(getDoubleValue(currentPos, "alt"));
        gpsInfo.setDir(getDoubleValue(currentPos, "dir"));
        gpsInfo.setSpeed(getDoubleValue(currentPos, "speed"));
        gpsInfo.setHeading(getDoubleValue(currentPos, "heading"));
        gpsInfo.setSatCount(getIntValue(currentPos, "satCount"));
        gpsInfo.setLocationName(currentPos.getString("locationName"));
        return gpsInfo;
    }

    private double getDoubleValue(Document doc, String key) {
        Object value = doc.get(key);
        return value != null ? ((Number) value).doubleValue() : 0.0;
    }

    private int getIntValue(Document doc, String key) {
        Object value = doc.get(key);
        return value != null ? ((Number) value).intValue() : 0;
    }

    public long updateVehiclePositions(List<VeoTaxiVehiclePos> all) {
        if (all.isEmpty()) {
            return 0;
        }

        List<WriteModel<Document>> bulkOperations = new ArrayList<>();

        for (VeoTaxiVehiclePos entry : all) {
            String id = entry.getId();
            GpsInfo gpsInfo = entry.getCurrentPos();

            // Créer le document de mise à jour
            Document updateDoc = new Document("$set", new Document()
                    .append("currentPos", createCurrentPosDoc(gpsInfo))
                    .append("currentTime",entry.getCurrentTime())
            );

            // Créer l'opération de mise à jour pour cette entrée
            // the id was read from an ObjectId (mongoIdToString)
            Document filter = new Document("_id", ObjectId.isValid(id) ? new ObjectId(id) : id);

            UpdateOneModel<Document> updateOperation = new UpdateOneModel<>(
                    filter,
                    updateDoc,
                    new UpdateOptions().upsert(false)
            );

            bulkOperations.add(updateOperation);
        }

        // Exécuter le bulk write
        BulkWriteResult bulkResult = mongoTemplate.getCollection("VeoTaxiVehicle")
                .bulkWrite(bulkOperations, new BulkWriteOptions().ordered(false)
                );

        return bulkResult.getModifiedCount();
    }

    private Document createCurrentPosDoc(GpsInfo gpsInfo) {
        return new Document()
                .append("lat", gpsInfo.getLat())
                .append("lon", gpsInfo.getLon())
                .append("alt", gpsInfo.getAlt())
                .append("dir", gpsInfo.getDir())
                .append("speed", gpsInfo.getSpeed())
                .append("heading", gpsInfo.getHeading())
                .append("satCount", gpsInfo.getSatCount())
                .append("locationName", gpsInfo.getLocationName());
    }
}
