/*
 * Assembles a JPQL string from a select clause, optional where and having criteria, group-by text
 * and order-by text. It then creates a TypedQuery on the given EntityManager and binds every
 * criteria parameter. select, groupBy and orderBy append their text on each call with no
 * separator, while where and having replace any earlier criteria. createQuery adds the clauses in
 * JPQL order and merges the parameter maps of where and having into one map. Both must therefore
 * take their names from the same JCriterias counter, so that one does not overwrite the other.
 */
package net.obnevex.protos.core.dal.jpa.repo;

import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JpaCriteriaQueryBuilder {
    private static Logger LOG= LoggerFactory.getLogger(JpaCriteriaQueryBuilder.class);
    private StringBuilder query=new StringBuilder();
    private StringBuilder groupBy=new StringBuilder();
    private StringBuilder orderBy=new StringBuilder();
    private JCriteria where;
    private JCriteria having;
    private EntityManager em;

    public JpaCriteriaQueryBuilder(EntityManager em) {
        this.em = em;
    }

    public JpaCriteriaQueryBuilder select(String q){
        if(q!=null) {
            query.append(q);
        }
        return this;
    }
    public JpaCriteriaQueryBuilder groupBy(String q){
        if(q!=null) {
            groupBy.append(q);
        }
        return this;
    }
    public JpaCriteriaQueryBuilder orderBy(String q){
        if(q!=null) {
            orderBy.append(q);
        }
        return this;
    }

    /**
     * Returns the live builder, so appending to it changes the select text that a later
     * createQuery uses.
     */
    public StringBuilder getQuery() {
        return query;
    }

    public JCriteria getWhere() {
        return where;
    }

    public JpaCriteriaQueryBuilder where(JCriteria criteria) {
        this.where = criteria;
        return this;
    }

    public JpaCriteriaQueryBuilder having(JCriteria criteria) {
        this.having = criteria;
        return this;
    }

    public <R> TypedQuery<R> createQuery(Class<R> clazz) {
        StringBuilder jpql=new StringBuilder();
        jpql.append(query);
        Map<String,Object> params=new HashMap<>();
        if(where!=null){
            params.putAll(where.getArgs());
            jpql.append(" WHERE (").append(where.getQueryString()).append(")");
        }
        if(!groupBy.isEmpty()){
            jpql.append(" GROUP BY ").append(groupBy);
            // HAVING is emitted only inside the group-by branch; a having criteria set without
            // groupBy is neither added nor bound.
            if(having!=null){
                params.putAll(having.getArgs());
                jpql.append(" HAVING (").append(having.getQueryString()).append(")");
            }
        }
        if(!orderBy.isEmpty()){
            jpql.append(" ORDER BY ").append(orderBy);
        }
        // Logs the full query text and the parameter values at info level on each call.
        _logJPQL("REF   ", jpql.toString(), params);
        TypedQuery<R> q = em.createQuery(jpql.toString(), clazz);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            q.setParameter(e.getKey(),e.getValue());
        }
        return q;
    }

    private void _logJPQL(String code, String jpql, Map<String, Object> params) {
        LOG.info("[JPQL][{}] {} :: {}", code, jpql, params);
    }
}
