/*
 * Manages shares, which link one measurements reference to one user reference, storing them
 * through the repository and the entity manager, which traces each add, update and remove. Each
 * add first queries for an existing share with the same user and measurements and refuses a
 * duplicate. Batch adds route every new share through that same check. Lookups run share queries
 * on one side, either user or measurements, and collect the other side. One of them subtracts the
 * users who already hold a share from a user's friend list.
 */
package net.obnevex.protos.magneto.service.impl.entity;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.magneto.dal.api.MagShareRepo;
import net.obnevex.protos.magneto.infra.entity.MagMeasurements;
import net.obnevex.protos.magneto.infra.entity.MagShare;
import net.obnevex.protos.magneto.infra.model.MagShares;
import net.obnevex.protos.magneto.infra.query.MagShareQuery;
import net.obnevex.protos.magneto.infra.ref.MagMeasurementsRef;
import net.obnevex.protos.magneto.infra.ref.MagShareRef;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@ForModule("Magneto")
@AppEntityService(entityType = MagShare.class)
public class MagShareService{
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private MagShareRepo repo;

    @Autowired
    private MagMeasurementsService magMeasurementsService;

    /**
     * A lazy proxy is injected here, and the user service injects this service lazily too, so the
     * cycle between the two beans does not have to be resolved when either one is created.
     */
    @Lazy
    @Autowired
    private MagUserService magUserService;

    /**
     * The query matches both the user and the measurements, and each result is then rechecked by
     * id. A share is rejected only when one with the same user id and the same measurements id
     * already exists. For example, u1/m1 throws when u1/m1 is stored, while u1/m2 is added.
     */
    public MagShare addShare(MagShare magShare) {
        List<MagShare> userShare = findShareByQuery(new MagShareQuery().whereUser()
                .includeLast(magShare.getUser())
                .whereMeasurements()
                .includeLast(magShare.getMeasurements()));
        if(!userShare.isEmpty()){ // if the user and the measurements are already shared throw an exception
            for(int i=0;i<userShare.size();i++) {
                if (magShare.getUser().getId().equals(userShare.get(i).getUser().getId())) {
                    // if there is friend to share and measurement
                    if (magShare.getMeasurements().getId().equals(userShare.get(i).getMeasurements().getId())) {
                        // Throwing here skips addWithTrace, so nothing is written for a duplicate.
                        throw new IllegalArgumentException("Already sharing measurements id "+magShare.getMeasurements().getId()+" with user id"+magShare.getUser().getId());

                    }
                }

            }

        }
        entityManager.addWithTrace(magShare, repo);

        return magShare;
    }

    /**
     * Builds one valid share per user reference, all pointing at the same measurements reference.
     * The first duplicate stops the loop with the exception from addShare. The input model is
     * returned unchanged.
     */
    public MagShares addShares(MagShares magShares){

        List<MagUserRef> userRefs = magShares.getUserRefs();
        System.out.println("userRefs= "+userRefs);
        for(int i=0;i< userRefs.size();i++){
            MagShare magShare = new MagShare();
            magShare.setMeasurements(magShares.getMeasurementsRef());
            magShare.setUser(magShares.getUserRefs().get(i));
            magShare.setValid(true);

            addShare(magShare);
        }
        return magShares;
    }

    /**
     * Loads the share by id and passes it to the entity manager for a traced removal. True is
     * returned once removeWithTrace returns.
     */
    public Boolean removeShare(String id) {
        entityManager.removeWithTrace(findShareById(id).get(), repo);
        return true;
    }

    /**
     * Finds the share linking the user and the measurements by intersecting two queries on share
     * id. For example, user shares {s1,s2} and measurement shares {s2,s3} remove s2 and return
     * true. A missing reference, an empty side or no common id returns false.
     */
    public Boolean removeShareByUserByMeasurement(String idUser,String idMeasurement){
        MagUserRef userRef = magUserService.findUserRefById(idUser).get();
        System.out.println("userRef = "+userRef);
        MagMeasurementsRef measurementsRef = magMeasurementsService.findMeasurementsRefById(idMeasurement).get();
        System.out.println("measurementsRef = "+measurementsRef);
        if(userRef!=null){
            if (measurementsRef!=null){
                List<MagShare> shareUser = findShareByQuery(new MagShareQuery().whereUser()
                        .includeLast(userRef));
                List<MagShare> shareMeasurement = findShareByQuery(new MagShareQuery().whereMeasurements()
                        .includeLast(measurementsRef));

                System.out.println("shareUser= "+shareUser);
                System.out.println("shareMeasurement= "+shareMeasurement);

                if(!shareUser.isEmpty()){
                    if(!shareMeasurement.isEmpty()){
                        for(int i=0;i<shareUser.size();i++){
                            for(int j=0;j<shareMeasurement.size();j++){
                                System.out.println("shareid = "+shareUser.get(i).getId());
                                if(shareUser.get(i).getId().equals(shareMeasurement.get(j).getId())){
                                    return removeShare(shareUser.get(i).getId());
                                }
                            }
                        }
                        return false;
                    }else {
                        return false;
                    }
                }else{
                    return false;
                }
            }else {
                return false;
            }
        }else{
            return false;
        }
    }

    public MagShare updateShare(MagShare magShare) {
        entityManager.updateWithTrace(magShare, repo);
        return magShare;
    }

    /**
     * A blank id returns an empty optional carrying a missing-id message without querying the
     * repository.
     */
    public NOptional<MagShare> findShareById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("share"));
        }
        return repo.findById(id);
    }

    /**
     * Returns the user's friends who have no share of the measurement yet. For example, friends
     * {a,b,c} with the measurement shared to {b} give {a,c}. An empty friend list gives an empty
     * optional rather than an empty list.
     */
    public NOptional<List<MagUserRef>> findUsersByNoMeasurementId(String idMagUser, String idMeasurement){
        // find friends list of magUser
        List<MagUserRef> friends = magUserService.findFriendListByMagUserId(idMagUser).get();
        System.out.println("friends= "+friends);
        if(!friends.isEmpty()){
            // find friends who already have access to the measurement
            List<MagUserRef> magUserlist = findUsersByMeasurementId(idMeasurement).get();
            System.out.println("magUserList= "+magUserlist);
            if(!magUserlist.isEmpty()){
                // remove the common friends
                friends.removeAll(magUserlist);
                return NOptional.of(friends);
            }else{
                return NOptional.of(friends);
            }
        } else {
            return NOptional.ofEmpty(AppErrMsg.notFoundById("magUserRef", idMagUser));
        }
    }

    /**
     * Builds one entry per share of the measurement, in query order. No shares gives an empty
     * list, while a blank id gives an empty optional.
     */
    public NOptional<List<MagUserRef>> findUsersByMeasurementId(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("measurement in share"));
        }
        MagMeasurementsRef measurementsRef =magMeasurementsService.findMeasurementsRefById(id).get();
        List<MagShare> userShare = findShareByQuery(new MagShareQuery().whereMeasurements()
                .includeLast(measurementsRef));
        if(!userShare.isEmpty()){
            List<MagUserRef> users = new ArrayList<>();
            for(int i=0;i<userShare.size();i++){
                users.add(userShare.get(i).getUser());
            }
            return NOptional.of(users);

        }
        List<MagUserRef> list = new ArrayList<>();
        return NOptional.of(list);
    }

    /**
     * Builds one measurements reference per share of the user. Unlike findUsersByMeasurementId,
     * having no share gives an empty optional.
     */
    public NOptional<List<MagMeasurementsRef>> findMeasurementsRefByUserId(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("share"));
        }
        MagUserRef userRef =magUserService.findUserRefById(id).get();
        List<MagShare> userShare = findShareByQuery(new MagShareQuery().whereUser()
                .includeLast(userRef));
        if(!userShare.isEmpty()){
            List<MagMeasurementsRef> measurements = new ArrayList<>();
            for(int i=0;i<userShare.size();i++){
                measurements.add(userShare.get(i).getMeasurements());
            }
            return NOptional.of(measurements);

        }
        return NOptional.ofEmpty(AppErrMsg.notFoundById("share", id));

    }

    /**
     * Each reference is resolved into its full entity by the measurements service. A blank id and
     * a user without shares both end in the user not-found result, because the empty optional is
     * replaced by an empty list. A null entity for any reference aborts with a measurement
     * not-found result.
     */
    public NOptional<List<MagMeasurements>> findMeasurementsByUserId(String id){
        List<MagMeasurementsRef> measurementsRef = findMeasurementsRefByUserId(id).orElse(new ArrayList<>());
        List<MagMeasurements> measurementsList = new ArrayList<>();
        if(!measurementsRef.isEmpty()){
            for(int i=0;i<measurementsRef.size();i++){
                MagMeasurements measurements = magMeasurementsService.findMeasurementsById(measurementsRef.get(i).getId()).get();
                if(measurements!=null){
                    measurementsList.add(measurements);
                }else{
                    return NOptional.ofEmpty(AppErrMsg.notFoundById("Measurement", id));
                }
            }
            return NOptional.of(measurementsList);

        }
        return NOptional.ofEmpty(AppErrMsg.notFoundById("user", id));
    }

    /**
     * Returns the user's shares as queried. No shares gives an empty optional with a not-found
     * message.
     */
    public NOptional<List<MagShare>> findShareByUserId(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("share"));
        }
        MagUserRef userRef =magUserService.findUserRefById(id).get();
        System.out.println("userRef= "+userRef);
        List<MagShare> userShare = findShareByQuery(new MagShareQuery().whereUser()
                .includeLast(userRef));
        System.out.println("userShare= "+userShare);
        if(!userShare.isEmpty()){
            return NOptional.of(userShare);

        }
        return NOptional.ofEmpty(AppErrMsg.notFoundById("share", id));
    }

    public NOptional<MagShareRef> findShareRefById(String id) {
        return findShareById(id).map(MagShare::toRef);
    }

    public List<MagShare> findShareByQuery(MagShareQuery query) {
        return repo.findByQuery(query);
    }

}
