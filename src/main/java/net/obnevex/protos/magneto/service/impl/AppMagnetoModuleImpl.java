package net.obnevex.protos.magneto.service.impl;

import java.io.IOException;
import java.util.List;

import lombok.Generated;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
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
import net.obnevex.protos.magneto.service.api.AppMagnetoModule;
import net.obnevex.protos.magneto.service.impl.entity.MagCalibrationService;
import net.obnevex.protos.magneto.service.impl.entity.MagDeviceService;
import net.obnevex.protos.magneto.service.impl.entity.MagFileService;
import net.obnevex.protos.magneto.service.impl.entity.MagGlbService;
import net.obnevex.protos.magneto.service.impl.entity.MagGltfService;
import net.obnevex.protos.magneto.service.impl.entity.MagImageService;
import net.obnevex.protos.magneto.service.impl.entity.MagMeasurementsService;
import net.obnevex.protos.magneto.service.impl.entity.MagShareService;
import net.obnevex.protos.magneto.service.impl.entity.MagUserService;
import net.obnevex.protos.modules.files.infra.model.FsFile;
import net.obnevex.protos.users.infra.entity.AppUser;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Magneto module
 */
@Service
@AppModule(
        name = "Magneto",
        dependencies = {"UserIdentities","Files","Subscription"},
        moduleType = AppModuleType.CUSTOM
)
@PulledUp
public class AppMagnetoModuleImpl implements AppMagnetoModule {

    @Autowired
    private MagGltfService magGltfService;
    @Autowired
    private MagGlbService magGlbService;
    @Autowired
    private MagImageService magImageService;
    @Autowired
    private MagDeviceService magDeviceService;
    @Autowired
    private MagCalibrationService magCalibrationService;
    @Autowired
    private MagMeasurementsService magMeasurementsService;
    @Autowired
    private MagShareService magShareService;
    @Autowired
    private MagFileService magFileService;
    @Autowired
    private MagUserService magUserService;

    //////////MAG GLTF SERVICE/////////////

    @Generated
    @Override
    public Boolean generateGltf(List<MagMeasurementItem> magMeasurementItemList, String id){
        return magGltfService.generateGltf(magMeasurementItemList,id);
    }

    //////////MAG GLB SERVICE/////////////

    @Generated
    @Override
    public Boolean conversionGltf2Glb (String[] paths) throws IOException {
        return magGlbService.conversionGltf2Glb(paths);
    }

    @Generated
    @Override
    public String getMimeType(String filename) {
        return magGlbService.getMimeType(filename);
    }



    //////////MAG IMAGE SERVICE/////////////

    @Generated
    public Boolean generateImage(List<MagMeasurementItem> magMeasurementItemList, String id){
        return magImageService.generateImage(magMeasurementItemList, id);
    }

    //////////MAG DEVICE SERVICE/////////////

    @Generated
    @Override
    public MagDevice findOrCreateDevice(MagDevice magDevice) {
        return magDeviceService.findOrCreateDevice(magDevice);
    }

    @Generated
    @Override
    public MagDevice addDevice(MagDevice magDevice) {
        return magDeviceService.addDevice(magDevice);
    }

    @Generated
    @Override
    public Boolean removeDevice(String id) {
        return magDeviceService.removeDevice(id);
    }

    @Generated
    @Override
    public MagDevice updateDevice(MagDevice magDevice) {
        return magDeviceService.updateDevice(magDevice);
    }

    @Generated
    @Override
    public NOptional<MagDevice> findDeviceById(String id) {
        return magDeviceService.findDeviceById(id);
    }

    @Generated
    @Override
    public NOptional<MagDeviceRef> findDeviceRefById(String id) {
        return magDeviceService.findDeviceRefById(id);
    }

    @Generated
    @Override
    public List<MagDevice> findDeviceByQuery(MagDeviceQuery query) {
        return magDeviceService.findDeviceByQuery(query);
    }

    //////////MAG CALIBRATION SERVICE/////////////

    @Generated
    @Override
    public MagCalibration addCalibration(MagCalibration magCalibration) {
        return magCalibrationService.addCalibration(magCalibration);
    }

    @Generated
    @Override
    public Boolean removeCalibration(String id) {
        return magCalibrationService.removeCalibration(id);
    }

    @Generated
    @Override
    public MagCalibration updateCalibration(MagCalibration magCalibration) {
        return magCalibrationService.updateCalibration(magCalibration);
    }

    @Generated
    @Override
    public NOptional<MagCalibration> findCalibrationById(String id) {
        return magCalibrationService.findCalibrationById(id);
    }

    @Generated
    @Override
    public NOptional<MagCalibrationRef> findCalibrationRefById(String id) {
        return magCalibrationService.findCalibrationRefById(id);
    }

    //////////MAG MEASUREMENTS SERVICE/////////////

    @Generated
    @Override
    public MagMeasurements addMeasurements(MagMeasurements magMeasurements) {
        return magMeasurementsService.addMeasurements(magMeasurements);
    }

    @Generated
    @Override
    public Boolean removeMeasurements(String id) {
        return magMeasurementsService.removeMeasurements(id);
    }

    @Generated
    @Override
    public MagMeasurements updateMeasurements(MagMeasurements magMeasurements) {
        return magMeasurementsService.updateMeasurements(magMeasurements);
    }

    @Generated
    @Override
    public NOptional<MagMeasurements> findMeasurementsById(String id) {
        return magMeasurementsService.findMeasurementsById(id);
    }

    @Generated
    @Override
    public NOptional<MagMeasurementsRef> findMeasurementsRefById(String id) {
        return magMeasurementsService.findMeasurementsRefById(id);
    }

    @Generated
    @Override
    public List<MagMeasurementItem> removeRepeatedData(List<MagMeasurementItem> magMeasurementItemList) {
        return magMeasurementsService.removeRepeatedData(magMeasurementItemList);
    }

    @Generated
    @Override
    public List<MagMeasurementItem> sort(List<MagMeasurementItem> list) {
        return magMeasurementsService.sort(list);
    }

    //////////MAG SHARE SERVICE/////////////

    @Generated
    @Override
    public MagShare addShare(MagShare magShare) {
        return magShareService.addShare(magShare);
    }

    @Generated
    @Override
    public MagShares addShares(MagShares magShares) {
        return magShareService.addShares(magShares);
    }

    @Generated
    @Override
    public Boolean removeShare(String id) {
        return magShareService.removeShare(id);
    }

    @Generated
    @Override
    public Boolean removeShareByUserByMeasurement(String idUser,  String idMeasurement) {
        return magShareService.removeShareByUserByMeasurement(idUser,  idMeasurement);
    }

    @Generated
    @Override
    public MagShare updateShare(MagShare magShare) {
        return magShareService.updateShare(magShare);
    }

    @Generated
    @Override
    public NOptional<MagShare> findShareById(String id) {
        return magShareService.findShareById(id);
    }

    @Generated
    @Override
    public NOptional<List<MagUserRef>> findUsersByNoMeasurementId(String idMagUser, String idMeasurement) {
        return magShareService.findUsersByNoMeasurementId(idMagUser,idMeasurement);
    }

    @Generated
    @Override
    public NOptional<List<MagUserRef>> findUsersByMeasurementId(String id) {
        return magShareService.findUsersByMeasurementId(id);
    }

    @Generated
    @Override
    public NOptional<List<MagMeasurementsRef>> findMeasurementsRefByUserId(String id) {
        return magShareService.findMeasurementsRefByUserId(id);
    }

    @Generated
    @Override
    public NOptional<List<MagMeasurements>> findMeasurementsByUserId(String id) {
        return magShareService.findMeasurementsByUserId(id);
    }

    @Generated
    @Override
    public NOptional<List<MagShare>> findShareByUserId(String id) {
        return magShareService.findShareByUserId(id);
    }


    @Generated
    @Override
    public NOptional<MagShareRef> findShareRefById(String id) {
        return magShareService.findShareRefById(id);
    }

    @Generated
    @Override
    public List<MagShare> findShareByQuery(MagShareQuery query) {
        return magShareService.findShareByQuery(query);
    }

    //////////FILES SERVICE/////////////

    @Generated
    @Override
    public FsFile add3DObject(String fileName) {
        return magFileService.add3DObject(fileName);
    }

    @Generated
    @Override
    public FsFile get3DObject(String fileName) {
        return magFileService.get3DObject(fileName);
    }

    @Generated
    @Override
    public int delete3DObject(String filename) {
        return magFileService.delete3DObject(filename);
    }

    @Generated
    @Override
    public FsFile update3DObject(String filename) {
        return magFileService.update3DObject(filename);
    }

    //////////USERS SERVICE/////////////

    @Generated
    @Override
    public MagUser addUser(MagUser magUser) {
        return magUserService.addUser(magUser);
    }

    @Generated
    @Override
    public Boolean addFriend(MagUserRef friendUserRef){
        return magUserService.addFriend(friendUserRef);
    }

    @Generated
    @Override
    public Boolean removeFriend(String idFriend){
        return magUserService.removeFriend(idFriend);
    }

    @Generated
    @Override
    public NOptional<List<MagUserRef>> findFriendListByMagUserId(String id){
        return magUserService.findFriendListByMagUserId(id);
    }

    @Generated
    @Override
    public Boolean removeUser(String id){
        return magUserService.removeUser(id);
    }

    @Generated
    @Override
    public MagUser updateUser(MagUser magUser){
        return magUserService.updateUser(magUser);
    }

    @Generated
    @Override
    public NOptional<MagUser> findUserById(String id){
        return magUserService.findUserById(id);
    }

    @Generated
    @Override
    public NOptional<MagUser> findUserByAppUserRef(AppUserRef userRef){
        return magUserService.findUserByAppUserRef(userRef);
    }

    @Generated
    @Override
    public NOptional<MagUserRef> findUserRefByAppUserRef(AppUserRef userRef){
        return magUserService.findUserRefByAppUserRef(userRef);
    }

    @Generated
    @Override
    public NOptional<MagUserRef> findUserRefById(String id){
        return magUserService.findUserRefById(id);
    }

    @Generated
    @Override
    public List<MagUser> findUserByQuery(MagUserQuery query){
        return magUserService.findUserByQuery(query);
    }

    @Generated
    @Override
    public NOptional<List<AppUser>> findAppUsersByNameLikeNotFriends(String nameLike){
        return magUserService.findAppUsersByNameLikeNotFriends(nameLike);
    }

}
