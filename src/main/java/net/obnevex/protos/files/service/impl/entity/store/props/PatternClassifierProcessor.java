/*
 * Handles classifiers of type "pattern". Classifying a file replaces the entry this classifier
 * holds on its drive with a new one whose path is the classifier's pattern, evaluated against the
 * file's own properties, followed by the file name. buildParentPath declares each property as a
 * constant, reducing entity and reference values to their names. FileNameStringifier turns each
 * value the expression inserts into file-name-safe text. prepareFile does nothing.
 */
package net.obnevex.protos.files.service.impl.entity.store.props;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.obnevex.nuts.expr.NExprMutableContext;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.util.AppAbsolutePath;
import net.obnevex.protos.core.infra.util.PathUtils;
import net.obnevex.protos.core.service.impl.eval.AppEvalContext;
import net.obnevex.protos.modules.files.dal.api.FsFileInfoRepo;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;
import net.obnevex.protos.modules.files.infra.model.FsFileEntry;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;
import net.obnevex.protos.modules.files.service.impl.entity.DefaultFsFileInfosService;

public class PatternClassifierProcessor implements FsClassifierProcessor {
    private FsClassifier classifier;
    private FsDriveRef drive;
    private DefaultFsFileInfosService filesService;
    private FsFileInfoRepo filesRepo;

    public PatternClassifierProcessor(FsDriveRef drive, FsClassifier classifierDef, DefaultFsFileInfosService filesService, FsFileInfoRepo filesRepo) {
        this.classifier = classifierDef;
        this.drive = drive;
        if (!Objects.equals(classifier.getType(), "pattern")) {
            throw new IllegalArgumentException("expected pattern classifier");
        }
        this.filesService = filesService;
        this.filesRepo = filesRepo;
    }

    @Override
    public FsClassifierRef getId() {
        return classifier.toRef();
    }

    @Override
    public void prepareFile(FsFileInfo file) {
    }

    @Override
    public void classifyFile(FsFileInfo file) {
        // Entries are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and removeAll and add follow.
        List<FsFileEntry> allEntries = new ArrayList<>(Arrays.asList(file.getEntries()));
        // Matches on both classifier id and drive id, so this classifier's entries on other
        // drives, and the entries of other classifiers, are kept.
        List<FsFileEntry> oldEntries = allEntries.stream().filter(x -> x.getClassifier().getId().equals(classifier.getId()) && x.getDrive().getId().equals(drive.getId())).collect(Collectors.toList());
        allEntries.removeAll(oldEntries);
        String name = file.getName();
        // The check comes before setEntries, so a file with no name is left unchanged when this
        // throws.
        if (name == null) {
            throw new IllegalArgumentException("invalid name");
        }
        String newParentPath = buildParentPath(file);

        // One entry is added per call after the old ones were removed, so classifying a file twice
        // still leaves a single entry for this classifier and drive.
        allEntries.add(
                new FsFileEntry(null, AppAbsolutePath.of(newParentPath).resolve(name), drive, classifier.toRef())
        );
        file.setEntries(allEntries.toArray(new FsFileEntry[0]));
    }

    private String buildParentPath(FsFileInfo file) {
        String pattern = classifier.getPattern();
        AppEvalContext ec = new AppEvalContext();
        ec.setStringifier(new FileNameStringifier());
        NExprMutableContext declarations = ec.getDeclarations();
        // Each key of file.toMap becomes a constant the pattern can reference; references and
        // entities are replaced by their names first.
        for (Map.Entry<String, Object> e : file.toMap().entrySet()) {
            Object value = e.getValue();
            if (value instanceof AppEntityRef) {
                value = ((AppEntityRef) value).getName();
            }
            if (value instanceof AppEntity) {
                value = ((AppEntity) value).getName();
            }
            declarations.declareConstant(e.getKey(), value);
        }
        return AppAbsolutePath.of(ec.evalString(pattern == null ? "" : pattern)).toString();
    }




    /**
     * Converts a value inserted by the pattern into text for a file name. Null becomes empty,
     * references and entities become their names, and collections and arrays are joined with
     * single spaces. Each character PathUtils rejects becomes '_'.
     */
    private static class FileNameStringifier implements Function<Object, String> {
        @Override
        public String apply(Object value) {
            if (value == null) {
                value="";
            }
            if (value instanceof AppEntityRef) {
                value = ((AppEntityRef) value).getName();
            }
            if (value instanceof AppEntity) {
                value = ((AppEntity) value).getName();
            }
            if (value instanceof Collection) {
                StringBuilder sb=new StringBuilder();
                // Elements are converted recursively, and a separator is added only once text
                // exists, so ["a", null, "b"] gives "a  b" while [null, "x"] gives "x".
                for (Object o : ((Collection) value)) {
                    if(sb.length()>0){
                        sb.append(" ");
                    }
                    sb.append(apply(o));
                }
                value = sb.toString();
            }
            // After the collection branch the value is a String, so only real arrays reach this
            // branch; primitive arrays are read through java.lang.reflect.Array.
            if(value.getClass().isArray()){
                StringBuilder sb=new StringBuilder();
                int len = Array.getLength(value);
                for (int i = 0; i < len; i++) {
                    if(sb.length()>0){
                        sb.append(" ");
                    }
                    sb.append(apply(Array.get(value,i)));
                }
                value = sb.toString();
            }
            StringBuilder sb=new StringBuilder();
            for (char c : String.valueOf(value).toCharArray()) {
                if(PathUtils.isValidFileNameChar(c)){
                    sb.append(c);
                }else{
                    sb.append('_');
                }
            }
            return sb.toString();
        }
    }
}
