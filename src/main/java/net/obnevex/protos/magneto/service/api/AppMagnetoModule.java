/*
 * Declares the service contract for the magneto module. It covers adding, updating, removing and
 * looking up devices, calibrations, measurements, shares and users. It also covers turning lists
 * of measurement items into glTF models or images and handling the 3D object files behind them.
 * Entities go in whole and come back as return values, while remove methods take String keys and
 * answer with a Boolean. Lookups by id return NOptional, whereas lookups by query object return a
 * plain List.
 */
package net.obnevex.protos.magneto.service.api;

import java.io.IOException;
import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.magneto.infra.entity.MagCalibration;
import net.obnevex.protos.magneto.infra.entity.MagDevice;
import net.obnevex.protos.magneto.infra.entity.MagMeasurements;
import net.obnevex.protos.magneto.infra.entity.MagShare;
import net.obnevex.protos.magneto.infra.entity.MagUser;
import net.obnevex.protos.magneto.infra.model.MagMeasurementItem;
import net.obnevex.protos.magneto.infra.model.MagShares;
import net.obnevex.protos.magneto.infra.query.MagDeviceQuery;
import net.obnevex.protos.magneto.infra.query.MagShareQuery;
import net.obnevex.protos.magneto.infra.query.MagUserQuery;
import net.obnevex.protos.magneto.infra.ref.MagCalibrationRef;
import net.obnevex.protos.magneto.infra.ref.MagDeviceRef;
import net.obnevex.protos.magneto.infra.ref.MagMeasurementsRef;
import net.obnevex.protos.magneto.infra.ref.MagShareRef;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;
import net.obnevex.protos.modules.files.infra.model.FsFile;
import net.obnevex.protos.users.infra.entity.AppUser;

/**
 * Only signatures are declared here, so every rule on validation, persistence and what each result
 * means lies with the implementing class.
 */
public interface AppMagnetoModule {
    /**
     * Boolean results are boxed, so a caller that unboxes one directly gets a NullPointerException
     * if an implementation returns null.
     */
    Boolean generateGltf(List<MagMeasurementItem> requestValues, String communicationCode);

    /**
     * Takes the same item list as generateGltf, but its second argument is a name rather than a
     * communication code.
     */
    Boolean generateImage(List<MagMeasurementItem> requestValues, String name);

    MagDevice findOrCreateDevice(MagDevice magDevice);

    MagDevice addDevice(MagDevice magDevice);

    MagDevice updateDevice(MagDevice magDevice);

    Boolean removeDevice(String id);

    NOptional<MagDevice> findDeviceById(String id);

    MagCalibration addCalibration(MagCalibration magCalibration);

    MagCalibration updateCalibration(MagCalibration magCalibration);

    Boolean removeCalibration(String id);

    NOptional<MagCalibration> findCalibrationById(String id);

    MagMeasurements addMeasurements(MagMeasurements magMeasurements);

    MagMeasurements updateMeasurements(MagMeasurements magMeasurements);

    Boolean removeMeasurements(String id);

    NOptional<MagMeasurements> findMeasurementsById(String id);

    MagShare addShare(MagShare sh);

    MagShares addShares(MagShares sh);

    MagShare updateShare(MagShare magShare);

    Boolean removeShare(String id);

    /**
     * Both arguments are Strings, so passing measurementId before userId still compiles and fails
     * silently; userId must come first.
     */
    Boolean removeShareByUserByMeasurement(String userId, String measurementId);

    /**
     * List lookups wrap the List in NOptional, so callers check for presence before reading the
     * list.
     */
    NOptional<List<MagUserRef>> findUsersByMeasurementId(String measurementId);

    /**
     * Keeps the same userId-then-measurementId order as removeShareByUserByMeasurement, with the
     * same risk of a silent swap.
     */
    NOptional<List<MagUserRef>> findUsersByNoMeasurementId(String userId, String measurementId);

    NOptional<List<MagShare>> findShareByUserId(String userId);

    NOptional<List<MagMeasurementsRef>> findMeasurementsRefByUserId(String id);

    NOptional<List<MagMeasurements>> findMeasurementsByUserId(String id);

    NOptional<MagShare> findShareById(String id);

    /**
     * Adding a friend takes a MagUserRef, while removeFriend takes only a String key, so the two
     * calls are not symmetric.
     */
    Boolean addFriend(MagUserRef user);

    MagUser addUser(MagUser user);

    Boolean removeUser(String user);

    Boolean removeFriend(String friend);

    MagUser updateUser(MagUser user);

    NOptional<MagUser> findUserById(String id);

    NOptional<MagUserRef> findUserRefById(String id);

    /**
     * Users can be looked up by module id or by AppUserRef; the Ref variants return the lighter
     * MagUserRef instead of the full MagUser.
     */
    NOptional<MagUser> findUserByAppUserRef(AppUserRef id);
    NOptional<MagUserRef> findUserRefByAppUserRef(AppUserRef id);

    /**
     * Returns platform AppUser entities from the users module rather than MagUser, so results need
     * a separate lookup to reach module data.
     */
    NOptional<List<AppUser>> findAppUsersByNameLikeNotFriends(String name);

    FsFile add3DObject(String name);

    /**
     * The only method here with a checked exception, so every caller must catch or propagate
     * IOException.
     */
    Boolean conversionGltf2Glb(String[] paths) throws IOException;

    String getMimeType(String filename);

    NOptional<MagDeviceRef> findDeviceRefById(String id);

    /**
     * Query lookups return List directly rather than NOptional, unlike the id lookups.
     */
    List<MagDevice> findDeviceByQuery(MagDeviceQuery query);

    NOptional<MagCalibrationRef> findCalibrationRefById(String id);

    NOptional<MagMeasurementsRef> findMeasurementsRefById(String id);

    /**
     * Both removeRepeatedData and sort take and return a List of MagMeasurementItem, the type
     * generateGltf and generateImage accept, so their results can be passed straight on.
     */
    List<MagMeasurementItem> removeRepeatedData(List<MagMeasurementItem> magMeasurementItemList);

    List<MagMeasurementItem> sort(List<MagMeasurementItem> list);

    NOptional<MagShareRef> findShareRefById(String id);

    List<MagShare> findShareByQuery(MagShareQuery query);

    FsFile get3DObject(String fileName);

    /**
     * Returns an int where the other remove methods return Boolean, and is keyed by file name
     * rather than by id.
     */
    int delete3DObject(String filename);

    /**
     * The 3D object methods add3DObject, get3DObject and update3DObject are all keyed by a name
     * String and return FsFile.
     */
    FsFile update3DObject(String filename);

    NOptional<List<MagUserRef>> findFriendListByMagUserId(String id);

    List<MagUser> findUserByQuery(MagUserQuery query);
}
