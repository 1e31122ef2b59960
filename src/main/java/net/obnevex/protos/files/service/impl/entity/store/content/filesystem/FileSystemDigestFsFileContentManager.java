/*
 * Stores content files on one of several volumes, addressed by a content id that DigestStoreId
 * parses into a digest, a slot index and a volume id. A write first calls findFsIndexPointer,
 * which scans each volume's digest folder for a slot whose content.data has the same bytes. A
 * match is reused; otherwise a free slot is chosen on a volume picked by the select strategy, and
 * writeContent0 moves the temp file there and records its info through contentInfo. Reads and
 * removals parse the id, look up the volume by id and resolve the same data path. The volume list
 * and map are filled once in the constructor and only read afterwards.
 */
package net.obnevex.protos.files.service.impl.entity.store.content.filesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.protos.core.service.api.io.MultiReadInputStream;
import net.obnevex.protos.core.service.impl.io.IOUtils;
import net.obnevex.protos.core.service.impl.io.impl.MultiReadInputStreamFile;
import net.obnevex.protos.core.service.impl.io.impl.MultiReadInputStreamImpl;
import net.obnevex.protos.modules.files.infra.decorator.FsFileConfigId;
import net.obnevex.protos.modules.files.infra.model.FsFileContent;
import net.obnevex.protos.modules.files.service.api.FsContentConfig;
import net.obnevex.protos.modules.files.service.impl.entity.store.content.AbstractDigestFsFileContentManager;
import net.obnevex.protos.modules.files.service.impl.entity.store.content.DigestStoreId;
import net.obnevex.protos.modules.files.service.impl.entity.store.content.FsIndexPointer;
import net.obnevex.protos.modules.files.service.impl.util.CompressionHelper;
import net.obnevex.protos.modules.files.service.impl.util.TempFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Slf4j
@FsFileConfigId({"fs","filesystem"})
public class FileSystemDigestFsFileContentManager extends AbstractDigestFsFileContentManager {
    private static final Logger LOG = LoggerFactory.getLogger(FileSystemDigestFsFileContentManager.class);
    // Keeps registration order for the content scan in findIndex, while volumesMap below answers
    // lookups by the volume id carried in each content id.
    private final List<FsStoreVolume> volumesList=new ArrayList<>();
    private final Map<String,FsStoreVolume> volumesMap = new LinkedHashMap<>();
    // Consulted only when two or more volumes have room for the content.
    private final FsStoreVolumeSelectStrategy strategy;
    private final FileSystemContentInfoManager contentInfo=new FileSystemContentInfoManager();


    // A null strategy falls back to MostUsedFirstFsStoreVolumeSelectStrategy. A duplicate volume
    // id or an empty array throws IllegalArgumentException, so a built instance always has at
    // least one volume with unique ids.
    public FileSystemDigestFsFileContentManager(FsStoreVolume[] volumesList, Path temp, FsContentConfig contentConfig, FsStoreVolumeSelectStrategy strategy) {
        super(temp, contentConfig);

        if(strategy==null){
            strategy=new MostUsedFirstFsStoreVolumeSelectStrategy();
        }
        this.strategy=strategy;
        for (FsStoreVolume volume : volumesList) {
            // Content ids name their volume by id, so two volumes with one id could not both be
            // reached through volumesMap.
            if (volumesMap.containsKey(volume.getId())) {
                throw new IllegalArgumentException("already registered volume " + volume.getId());
            }
            volumesMap.put(volume.getId(), volume);
            this.volumesList.add(volume);
        }
        if(volumesMap.isEmpty()){
            throw new IllegalArgumentException("missing volumes");
        }
    }

    @Override
    public FsFileContent getContentInfo(String contentId) {
        // An id whose volume is not registered fails in getVolume with IllegalArgumentException.
        DigestStoreId storeId = DigestStoreId.parse(contentId);
        return contentInfo.getContentInfo(storeId,getVolume(storeId.getVolume()));
    }

    @Override
    public MultiReadInputStream readContent0(String contentId) {
        try {
            DigestStoreId storeId = DigestStoreId.parse(contentId);
            FsStoreVolume volume =getVolume(storeId.getVolume());
            Path dataFile = volume.resolveDataFile(storeId);
            // This exception is a NoSuchElementException, not an IOException, so it leaves the
            // method unwrapped rather than through the catch below.
            if (!Files.isRegularFile(dataFile)) {
                log.error("unable to find content for {} not found. Missing file {}",contentId,dataFile);
                throw new FsFileContentPermanentlyRemovedException("content for " + contentId + " not found");
            }
            FsFileContent fileContent = contentInfo.getContentInfo(storeId, getVolume(storeId.getVolume()));
            // Decompression happens only when the info exists and its flag is Boolean.TRUE; a null
            // info or a null flag reads the raw file through MultiReadInputStreamFile.
            if (fileContent != null && fileContent.getContentCompressed() != null && fileContent.getContentCompressed()) {
                InputStream binaryStream = Files.newInputStream(dataFile);
                // If uncompress throws, the already opened file stream is closed here and a close
                // failure is attached as suppressed to the original error before it is rethrown.
                try {
                    binaryStream = CompressionHelper.uncompress(fileContent.getContentCompressionAlgo(), binaryStream);
                } catch (Exception e) {
                    try {
                        binaryStream.close();
                    } catch (IOException closeError) {
                        e.addSuppressed(closeError);
                    }
                    throw e;
                }
                return new MultiReadInputStreamImpl(binaryStream);
            }
            return new MultiReadInputStreamFile(dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public FsFileContent writeContent0(TempFile tempFile, boolean compression, String compressionAlgo) {
        // The volume space check in findIndex is given the original size of the temp file, and the
        // resulting pointer is then written by the two-argument overload.
        ContentIndexAndData index = (ContentIndexAndData) findFsIndexPointer(tempFile.getTempFile(),
                tempFile.getDigestResult(),
                tempFile.getOriginalSize());
        return writeContent0(tempFile,index);
    }

    @Override
    public FsFileContent writeContent0(TempFile tempFile, FsIndexPointer index0) {
        // The pointer must be a ContentIndexAndData such as findFsIndexPointer returns; any other
        // implementation fails here with ClassCastException.
        ContentIndexAndData index = (ContentIndexAndData) index0;
        Path savedDataFile=null;
        FsFileContent savedContentInfo=null;
        try {
            FsStoreVolume newVolume = index.volume;
            Path newFile = newVolume.resolveDataFile(index.digestStoreId);
            // A newly chosen slot folder does not exist yet, so its parents are created before the
            // move.
            Files.createDirectories(newFile.getParent());
            try {
                Files.move(tempFile.getTempFile(), newFile, StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException e) {
                // the move may fail when an identical file is already in place
                boolean ok2=false;
                try {
                    // An existing target counts as success only by being a regular file with the
                    // same size as the stored temp file; an IOException during this check is
                    // dropped and the move error is rethrown wrapped in IllegalArgumentException.
                    if(Files.isRegularFile(newFile) && Files.size(newFile)==tempFile.getSize()){
                        ok2=true;
                    }
                } catch (IOException ioException) {
                }
                if (!ok2) {
                    throw new IllegalArgumentException(e);
                }
            }
            // Set only once the data file exists at the target, so the rollback below never runs
            // for a file that was not placed.
            savedDataFile=newFile;
            String contentId = index.digestStoreId.toString();
            // The content id is the digest store id string, which carries digest, slot and volume;
            // the info records stored and original sizes, compression, probed type, name, volume
            // id and thumbnail id.
            FsFileContent contentInfo=new FsFileContent(
                    contentId,
                    tempFile.getSize(),
                    tempFile.getOriginalSize(),
                    tempFile.isCompressed(),
                    tempFile.getCompressionAlgo(),
                    tempFile.getProbedContentType(),
                    tempFile.getFileName(),
                    newVolume.getId(),
                    tempFile.getThumbnailContentId()
            );
            // The data file is placed before its info is added; findFsIndexPointer covers the
            // window in which the file exists without info by polling for it.
            this.contentInfo.addContentInfo(contentInfo,newVolume);
            savedContentInfo=contentInfo;
            return contentInfo;
        } catch (IOException ex) {
            // The data file is deleted only when it was placed but its info was not saved; a
            // failed delete is just logged and the original IOException is still thrown wrapped.
            if(savedContentInfo==null && savedDataFile!=null){
                LOG.warn("rollback...");
                try {
                    Files.delete(savedDataFile);
                }catch (Exception e2){
                    LOG.warn("unable to rollback...");
                }

            }
            throw new UncheckedIOException(ex);
        }
    }

    // A null or unknown id throws IllegalArgumentException instead of returning null, so callers
    // can dereference the result directly.
    private FsStoreVolume getVolume(String id) {
        FsStoreVolume volume = volumesMap.get(id);
        if(volume==null){
            throw new IllegalArgumentException("Volume not found "+id);
        }
        return volume;
    }

    @Override
    public void removeContent(String contentId) {
        try {
            DigestStoreId storeId = DigestStoreId.parse(contentId);
            // The info is removed before the data file; if the file delete then fails, the
            // IOException is rethrown as UncheckedIOException with the info already gone.
            contentInfo.removeContentInfo(storeId,getVolume(storeId.getVolume()));
            FsStoreVolume volume =getVolume(storeId.getVolume());
            Path dataFile = volume.resolveDataFile(storeId);
            Path dir = dataFile.getParent();
            Files.delete(dataFile);
            // remove the index folder and its parent when they become empty
            if (Files.isDirectory(dir)) {
                if (isEmptyDir(dir)) {
                    Files.delete(dir);
                    // Only two levels are pruned, the slot folder and then the digest folder above
                    // it; folders further up the digest path are left even when empty.
                    dir = dir.getParent();
                    if (Files.isDirectory(dir)) {
                        if (isEmptyDir(dir)) {
                            Files.delete(dir);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // findAny stops at the first entry, so a large folder is not fully listed, and
    // try-with-resources closes the directory stream.
    private static boolean isEmptyDir(Path dir) throws IOException {
        try (Stream<Path> entries = Files.list(dir)) {
            return !entries.findAny().isPresent();
        }
    }

    // When a matching file exists but its info is not yet recorded, polls up to 5 times at 1
    // second intervals, so about 5 seconds, for the writer to add it. If it never appears, throws
    // IllegalArgumentException; an interrupt restores the flag and throws IllegalStateException.
    // Without a match the free-slot pointer is returned with no content.
    public FsIndexPointer findFsIndexPointer(Path lookFor, byte[] digest, long size) {
        ContentIndexAndData index = findIndex(lookFor, digest, size);
        if (index.found()) {
            FsFileContent fileContent = contentInfo.getContentInfo(index.digestStoreId, getVolume(index.digestStoreId.getVolume()));
            if (fileContent == null) {
                int mx=5;
                for (int i = 0; i < mx; i++) {
                    try {
                        Thread.sleep(1000);
                    }catch(InterruptedException e){
                        Thread.currentThread().interrupt();
                        throw new IllegalStateException("interrupted while waiting for content info " + index.getDigestStoreId(), e);
                    }
                    //test again
                    fileContent = contentInfo.getContentInfo(index.digestStoreId, getVolume(index.digestStoreId.getVolume()));
                    if (fileContent != null) {
                        index.content=fileContent;
                        return index;
                    }
                }
                throw new IllegalArgumentException("bug detected: integrity issue : file " + index.file + " already exists but is not bound to an existing content info " + index.getDigestStoreId());
            }
            index.content = fileContent;
        }
        return index;
    }
    // First scans every volume in registration order for identical content; the first match wins
    // regardless of free space. Otherwise keeps volumes whose available() is at least size; one is
    // used directly, two or more go to the strategy. Example: A with 10 GB free and B with 100 MB,
    // size 500 MB: only A qualifies, the strategy is skipped and A's free slot is returned.
    public ContentIndexAndData findIndex(Path lookFor, byte[] digest, long size) {
        Map<String,ContentIndexAndData> allMap=new HashMap<>(volumesList.size());
        for (FsStoreVolume volume : volumesList) {
            ContentIndexAndData found = findIndex(lookFor, digest, volume);
            if(found.found()){
                return found;
            }
            allMap.put(volume.getId(),found);
        }
        List<FsStoreVolume> availableList = new ArrayList<>();
        Map<String,FsStoreVolume> availableMap = new HashMap<>();
        for (FsStoreVolume fsStoreVolume : volumesList) {
            if (size <= fsStoreVolume.available()) {
                availableList.add(fsStoreVolume);
                availableMap.put(fsStoreVolume.getId(),fsStoreVolume);
            }
        }
        if (availableList.isEmpty()) {
            throw new IllegalArgumentException("No volume is available");
        }
        FsStoreVolume newVolume;
        if(availableList.size()<2) {
            newVolume = availableList.get(0);
        }else{
            newVolume = strategy.selectVolumeToAddTo(size,availableList,availableMap);
            if (newVolume == null) {
                throw new IllegalArgumentException("No volume is available");
            }
        }
        // Every volume has an entry in allMap here, because the first loop only returns early on a
        // match.
        return allMap.get(newVolume.getId());
    }

    // Builds a store id with slot 1 just to resolve the digest folder through resolveDataBaseFile.
    // Each subfolder whose name parses as hex and that holds content.data becomes a candidate and
    // is compared byte-wise by IOUtils.sameContent. Without a match the smallest positive slot
    // number not seen is returned; a missing digest folder or a listing IOException gives slot 1.
    public ContentIndexAndData findIndex(Path lookFor, byte[] digest, FsStoreVolume volume) {

        DigestStoreId storeId = new DigestStoreId(digest, 1, volume.getId());
        Path index = volume.resolveDataBaseFile(storeId);
        if (Files.isDirectory(index)) {
            ContentIndexAndData[] indexes = null;
            try (Stream<Path> slotDirs = Files.list(index)) {
                indexes = slotDirs.filter(d -> Files.isDirectory(d)).map(dir -> {
                    try {
                        // Folder names are hex, matching resolveIndexedFile, so folder "a" is slot
                        // 10; names that do not parse are mapped to null and filtered out.
                        int ii = Integer.parseInt(dir.getFileName().toString(), 16);
                        Path contentFile = dir.resolve("content.data");
                        if (!Files.isRegularFile(contentFile)) {
                            return null;
                        }
                        return new ContentIndexAndData(ii, contentFile, volume.getId(), storeId,volume);
                    } catch (Exception e) {
                        return null;
                    }
                }).filter(Objects::nonNull).toArray(ContentIndexAndData[]::new);
            }catch(IOException ioException){
                return new ContentIndexAndData(1, null, volume.getId(), storeId,volume);
            }
            // Only folders holding content.data are recorded, so a slot folder without a data file
            // can have its number handed out again.
            Set<Integer> visitedIndexes = new HashSet<>();
            for (ContentIndexAndData index2 : indexes) {
                int i = index2.index;
                visitedIndexes.add(i);
                Path indexFile = index2.file;
                // Rechecked because the file may be removed between the listing and the
                // comparison.
                if (Files.isRegularFile(indexFile)) {
                    if (IOUtils.sameContent(lookFor,indexFile)) {
                        return index2;
                    }
                }
            }
            // Example: slots 1, 2 and 4 present and none matching gives slot 3.
            int i=1;
            while(visitedIndexes.contains(i)){
                i++;
            }
            return new ContentIndexAndData(i, null, volume.getId(), storeId,volume);
        }
        return new ContentIndexAndData(1, null, volume.getId(), storeId,volume);
    }

    // Uses the same free-space test as the second pass of findIndex and returns a new list,
    // leaving the input unchanged.
    public static List<FsStoreVolume> filterAvailable(long size, List<FsStoreVolume> volumes) {
        return volumes.stream().filter(v -> size <= v.available()).collect(Collectors.toList());
    }


}
