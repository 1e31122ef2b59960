package net.obnevex.protos.edu.infra.query;

import java.time.LocalDate;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCertificationLevelRef;
import net.obnevex.protos.edu.infra.ref.EduCertificationRef;

@AppJsonAware
@TypeScriptModel(value = "Edu")
@Generated
@GeneratorKeep
public class EduCertificationQuery extends AppEntityQuery<EduCertificationQuery, EduCertificationRef> {
    private AppQuerySelector<AppInstitutionRef, EduCertificationQuery> issuedBy = new AppQuerySelector<>(AppInstitutionRef.class, this);
    private AppQuerySelector<String, EduCertificationQuery> url = new AppQuerySelector<>(String.class, this);
    private AppQuerySelector<String, EduCertificationQuery> certificationId = new AppQuerySelector<>(String.class, this);
    private AppQuerySelector<EduCertificationLevelRef, EduCertificationQuery> level = new AppQuerySelector<>(EduCertificationLevelRef.class, this);
    private AppQuerySelector<LocalDate, EduCertificationQuery> startDate = new AppQuerySelector<>(LocalDate.class, this);
    private AppQuerySelector<LocalDate, EduCertificationQuery> issuedDate = new AppQuerySelector<>(LocalDate.class, this);

    public EduCertificationQuery() {
        super(EduCertificationRef.class);
    }

    public EduCertificationQuery(EduCertificationQueryData data) {
        super(EduCertificationRef.class, data);
        this.issuedBy.copyFrom(data.getIssuedBy());
        this.fillSelectorOfStrings(url, data.getUrl());
        this.fillSelectorOfStrings(certificationId, data.getCertificationId());
        this.level.copyFrom(data.getLevel());
        this.fillSelectorFromString(issuedDate, LocalDate.class, data.getIssueDate(), LocalDate::parse);
        this.fillSelectorFromString(startDate, LocalDate.class, data.getExpirationDate(), LocalDate::parse);
    }

    public AppQuerySelector<AppInstitutionRef, EduCertificationQuery> whereIssuedBy() {
        return issuedBy;
    }

    public AppQuerySelector<String, EduCertificationQuery> whereUrl() {
        return url;
    }

    public AppQuerySelector<String, EduCertificationQuery> whereCertificationId() {
        return certificationId;
    }

    public AppQuerySelector<EduCertificationLevelRef, EduCertificationQuery> whereLevel() {
        return level;
    }

    public AppQuerySelector<LocalDate, EduCertificationQuery> whereStartDate() {
        return startDate;
    }

    public AppQuerySelector<LocalDate, EduCertificationQuery> whereIssueDate() {
        return issuedDate;
    }
}
