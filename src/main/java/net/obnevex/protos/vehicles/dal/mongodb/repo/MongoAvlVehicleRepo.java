/*
 * Stores AVL vehicles in MongoDB through the shared base repository, mapping AvlVehicle to the
 * MongoAvlVehicle document, and adds query filters on registration number, vehicle owner and
 * model.
 */
package net.obnevex.protos.vehicles.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.vehicles.dal.api.AvlVehicleRepo;
import net.obnevex.protos.vehicles.dal.mongodb.entity.MongoAvlVehicle;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;

import org.springframework.stereotype.Repository;

@Repository
public class MongoAvlVehicleRepo extends MongoRepoBase<AvlVehicle, AvlVehicleRef, AvlVehicleQuery, MongoAvlVehicle>
        implements AvlVehicleRepo {


    public MongoAvlVehicleRepo() {
        super(AvlVehicle.class, AvlVehicleRef.class, AvlVehicleQuery.class, MongoAvlVehicle.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AvlVehicle, AvlVehicleRef, AvlVehicleQuery, MongoAvlVehicle> queryBuilder(AvlVehicleQuery q) {
        // A null query is replaced by an empty one, so the selectors below can read its values
        // without a null check.
        if (q == null) {
            q = new AvlVehicleQuery();
        }
        // Each selector names a document field as a plain string, so a field rename needs these
        // strings changed too.
        return super.queryBuilder(q)
                .whereStringQuerySelector("registrationNumber", q.whereRegistrationNumber())
                .whereRefQuerySelector("vehicleOwner", q.whereVehicleOwner())
                .whereRefQuerySelector("model", q.whereModel());
    }

}
