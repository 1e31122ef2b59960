package net.obnevex.protos.magneto.ws.rest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.magneto.infra.entity.MagCalibration;
import net.obnevex.protos.magneto.infra.entity.MagDevice;
import net.obnevex.protos.magneto.infra.entity.MagMeasurements;
import net.obnevex.protos.magneto.infra.entity.MagShare;
import net.obnevex.protos.magneto.infra.entity.MagUser;
import net.obnevex.protos.magneto.infra.model.MagMeasurementItem;
import net.obnevex.protos.magneto.infra.model.MagShares;
import net.obnevex.protos.magneto.infra.ref.MagMeasurementsRef;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;
import net.obnevex.protos.magneto.service.api.AppMagnetoModule;
import net.obnevex.protos.modules.files.infra.model.FsFile;
import net.obnevex.protos.users.infra.entity.AppUser;

import org.apache.commons.io.input.AutoCloseInputStream;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MimeType;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("Magneto")
@TypeScriptAuthorized
@RequestMapping("/magneto")
@AppModuleWS(AppMagnetoModule.class)
@Generated
public class AppMagnetoWS extends AppModuleWSBase {

    @Autowired
    public AppMagnetoModule magneto;

    public AppMagnetoWS() {
        super("Magneto");
    }

    private static File resolveGlbFile(String fileName) {
        Path base = Paths.get(App.getBootConfig().getWorkspaceFolder("magneto")).toAbsolutePath().normalize();
        Path target = base.resolve(fileName + ".glb").normalize();
        if (!target.startsWith(base)) {
            throw new RuntimeException(new FileNotFoundException(fileName + ".glb"));
        }
        return target.toFile();
    }

    @GetMapping(value = "/find-glb-file/{fileId}", produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
    public ResponseEntity<Resource> getFile(@PathVariable("fileId") String fileName) {
        return foundResponseEntity(() -> {
            System.out.println("fileName = " + fileName);
            File file = resolveGlbFile(fileName);
            InputStream stream = null;
            try {
                stream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
            InputStreamResource resource = new InputStreamResource(new AutoCloseInputStream(stream));
            return ResponseEntity.ok()
                    .contentLength(file.length())
                    .contentType(MediaType.asMediaType(MimeType.valueOf("application/octet-stream")))
                    .header(HttpHeaders.CONTENT_DISPOSITION, "attached file ")
                    .body(resource);
        });
    }

    @GetMapping(value = "/download-glb-file/{fileId}", produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
    public ResponseEntity<?> downloadFile(@PathVariable("fileId") String fileName) {
        return foundResponseEntity(() -> {
            System.out.println("fileName = " + fileName);
            File file = resolveGlbFile(fileName);
            String name = fileName+".glb";
            URLConnection.getFileNameMap();
            byte[] bytes = null;
            try {
                bytes = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return ResponseEntity.ok()
                    .contentType(MediaType.asMediaType(MimeType.valueOf("application/octet-stream")))
                    .body(bytes);
        });
    }

    @PostMapping("/create/file")
    public ResponseEntity<Boolean> createModel(@RequestBody List<MagMeasurementItem> magMeasurementItemList) {
        return created(() -> {
            try {
                return magneto.generateGltf(magMeasurementItemList,"555");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @PostMapping("/create/image")
    public ResponseEntity<Boolean> createImage(@RequestBody List<MagMeasurementItem> magMeasurementItemList) {
        return created(() -> {
            try {
                return magneto.generateImage(magMeasurementItemList,"555");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @PostMapping("/find-create/device")
    public ResponseEntity<MagDevice> findOrCreateDevice(@RequestBody MagDevice magDevice) {
        return created(() -> magneto.findOrCreateDevice(magDevice));
    }
    @PostMapping("/create/device")
    public ResponseEntity<MagDevice> createDevice(@RequestBody MagDevice magDevice) {
        return created(() -> magneto.addDevice(magDevice));
    }

    @DeleteMapping("/delete/device/{id}")
    public ResponseEntity<Boolean> deleteDevice(@PathVariable("id") String id) {
        return removed(() -> magneto.removeDevice(id));
    }

    @PutMapping("/update/device")
    public ResponseEntity<MagDevice> updateDevice(@RequestBody MagDevice magDevice) {
        System.out.println("appDevice= "+magDevice);
        return updated(() -> magneto.updateDevice(magDevice));
    }

    @GetMapping("/find/device/{id}")
    public ResponseEntity<MagDevice> findDeviceById(@PathVariable("id") String id) {
        return foundOptional(() -> magneto.findDeviceById(id));
    }

    @PostMapping("/create/calibration")
    public ResponseEntity<MagCalibration> createCalibration(@RequestBody MagCalibration magCalibration) {
        return created(() -> magneto.addCalibration(magCalibration));
    }

    @DeleteMapping("/delete/calibration/{id}")
    public ResponseEntity<Boolean> deleteCalibration(@PathVariable("id") String id) {
        return removed(() -> magneto.removeCalibration(id));
    }

    @PutMapping("/update/calibration")
    public ResponseEntity<MagCalibration> updateCalibration(@RequestBody MagCalibration magCalibration) {
        return updated(() -> magneto.updateCalibration(magCalibration));
    }

    @GetMapping("/find/calibration/{id}")
    public ResponseEntity<MagCalibration> findCalibrationById(@PathVariable("id") String id) {
        return foundOptional(() -> magneto.findCalibrationById(id));
    }

    @PostMapping("/create/measurements")
    public ResponseEntity<MagMeasurements> createMeasurements(@RequestBody MagMeasurements magMeasurements) {
        return created(() -> magneto.addMeasurements(magMeasurements));
    }

    @DeleteMapping("/delete/measurements/{id}")
    public ResponseEntity<Boolean> deleteMeasurements(@PathVariable("id") String id) {
        return removed(() -> magneto.removeMeasurements(id));
    }

    @PutMapping("/update/measurements")
    public ResponseEntity<MagMeasurements> updateMeasurements(@RequestBody MagMeasurements magMeasurements) {
        return updated(() -> magneto.updateMeasurements(magMeasurements));
    }

    @GetMapping("/find/measurements/{id}")
    public ResponseEntity<MagMeasurements> findMeasurementsById(@PathVariable("id") String id) {
        return foundOptional(() -> magneto.findMeasurementsById(id));
    }

    @PostMapping("/create/share")
    public ResponseEntity<MagShare> createShare(@RequestBody MagShare magShare) {
        System.out.println("MagShare = "+magShare);
        return created(() -> magneto.addShare(magShare));
    }

    @PostMapping("/create/shares")
    public ResponseEntity<MagShares> createShares(@RequestBody MagShares magShares) {
        System.out.println("MagShare = "+magShares);
        return created(() -> magneto.addShares(magShares));
    }

    @DeleteMapping("/delete/share/{id}")
    public ResponseEntity<Boolean> deleteShare(@PathVariable("id") String id) {
        return removed(() -> magneto.removeShare(id));
    }

    @DeleteMapping("/delete/share-user-measurement/{idUser}/{idMeasurement}")
    public ResponseEntity<Boolean> deleteShareByUserByMeasurement(@PathVariable("idUser") String idUser,@PathVariable("idMeasurement") String idMeasurement) {
        return removed(() -> magneto.removeShareByUserByMeasurement(idUser,idMeasurement));
    }


    @PutMapping("/update/share")
    public ResponseEntity<MagShare> updateShare(@RequestBody MagShare magShare) {
        return updated(() -> magneto.updateShare(magShare));
    }

    @GetMapping("/find/share/{id}")
    public ResponseEntity<MagShare> findShareById(@PathVariable("id") String id) {
        return foundOptional(() -> magneto.findShareById(id));
    }

    @GetMapping("/find/share-users/{id}")
    public ResponseEntity<List<MagUserRef>> findUsersByMeasurementId(@PathVariable("id") String id) {
        return foundOptional(() -> magneto.findUsersByMeasurementId(id));
    }

    @GetMapping("/find/share-users-no-measurements/{idUser}/{idMeas}")
    public ResponseEntity<List<MagUserRef>> findUsersByNoMeasurementId(@PathVariable("idUser") String idUser,@PathVariable("idMeas") String idMeas) {
        return foundOptional(() -> magneto.findUsersByNoMeasurementId(idUser,idMeas));
    }



    @GetMapping("/find/share-measurements-ref/{id}")
    public ResponseEntity<List<MagMeasurementsRef>> findMeasurementsRefByUserId(@PathVariable("id") String id) {
        return foundOptional(() -> magneto.findMeasurementsRefByUserId(id));
    }

    @GetMapping("/find/share-measurements/{id}")
    public ResponseEntity<List<MagMeasurements>> findMeasurementsByUserId(@PathVariable("id") String id) {
        return foundOptional(() -> magneto.findMeasurementsByUserId(id));
    }

    @GetMapping("/find/shares/{id}")
    public ResponseEntity<List<MagShare>> findShareByUserId(@PathVariable("id") String id) {
        return foundOptional(() -> magneto.findShareByUserId(id));
    }

    @GetMapping("/create/drive/file/{fileName}")
    public ResponseEntity<FsFile> add3DObject(@PathVariable String fileName) {
        System.out.println("fileName: "+fileName);
        return created(() -> magneto.add3DObject(fileName));
    }

    @GetMapping("/find/user/{name}")
    public ResponseEntity<List<AppUser>> findAppUsersByNameLikeNotFriends(@PathVariable("name") String name) {
        return foundOptional(() -> magneto.findAppUsersByNameLikeNotFriends(name));
    }
    @PostMapping("/add/friend")
    public ResponseEntity<Boolean> addFriend(@RequestBody MagUserRef friend) {
        return created(() -> magneto.addFriend(friend));
    }

    @GetMapping("/find/maguser/{id}")
    public ResponseEntity<MagUser> findFriendById(@PathVariable("id") String id) {
        return foundOptional(() -> magneto.findUserById(id));
    }

    @PostMapping("/find/friend")
    public ResponseEntity<MagUser> findFriendByAppUser(@RequestBody AppUserRef userRef) {
        return foundOptional(() -> magneto.findUserByAppUserRef(userRef));
    }

    @PostMapping("/find/friend-ref")
    public ResponseEntity<MagUserRef> findFriendRefByAppUser(@RequestBody AppUserRef userRef) {
        return foundOptional(() -> magneto.findUserRefByAppUserRef(userRef));
    }

    @GetMapping("/find/maguser-ref/{id}")
    public ResponseEntity<MagUserRef> findFriendRefById(@PathVariable("id") String id) {
        return foundOptional(() -> magneto.findUserRefById(id));
    }

    @DeleteMapping("/remove/friend/{id}")
    public ResponseEntity<Boolean> removeFriend(@PathVariable("id") String id) {
        return removed(() -> magneto.removeFriend(id));
    }
}
