/*
 * Turns search params into SQL where clauses and the values their named placeholders need. Params
 * are first expanded so that a single :tag joins :tags. Then :job-id, :latest and :tags each add
 * one clause when present, in that order. Only :job-id and :tags add values, under the same
 * keywords their placeholders use.
 */
package welsabex.server.persistence;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Returns [where-clauses placeholder-values]: the clauses, to be joined with "and", and the value
 * of each named placeholder in them.
 */
public final class sql_contracts_helper$contracts_where_fn extends AFunction {
    public static final Var const__0 = RT.var("welsabex.server.persistence.sql-contracts-helper", "expand-shortcut-params");
    public static final Keyword const__1 = RT.keyword(null, "job-id");
    public static final Keyword const__2 = RT.keyword(null, "latest");
    public static final Keyword const__3 = RT.keyword(null, "tags");
    public static final Var const__4 = RT.var("welsabex.server.persistence.sql-contracts-helper", "latest-contract-sql");
    public static final Var const__5 = RT.var("welsabex.server.persistence.sql-contracts-helper", "tag-sql");
    public static final Var const__6 = RT.var("clojure.core", "conj");
    public static final Var const__7 = RT.var("clojure.core", "assoc");
    public static final Var const__8 = RT.var("clojure.core", "seq");

    public Object invoke(Object params) {
        Object expanded = ((IFn)const__0.getRawRoot()).invoke(params);
        IFn conj = (IFn)const__6.getRawRoot();
        IFn assoc = (IFn)const__7.getRawRoot();
        Object clauses = PersistentVector.EMPTY;
        Object values = PersistentArrayMap.EMPTY;
        Object jobId = const__1.invoke(expanded);
        // Only null skips the job filter.
        if (jobId != null) {
            clauses = conj.invoke(clauses, "contracts.job_id = :job-id");
            values = assoc.invoke(values, const__1, jobId);
        }
        // Any truthy :latest adds latest-contract-sql, which binds no value; false or null leave
        // it out.
        if (RT.booleanCast(const__2.invoke(expanded))) {
            clauses = conj.invoke(clauses, const__4.getRawRoot());
        }
        // An empty list would make "in ()", which PostgreSQL rejects; no tags means no tag clause.
        Object tags = ((IFn)const__8.getRawRoot()).invoke(const__3.invoke(expanded));
        // seq of an empty or missing :tags is null, so both cases skip the clause.
        if (tags != null) {
            clauses = conj.invoke(clauses, const__5.getRawRoot());
            values = assoc.invoke(values, const__3, tags);
        }
        // Example: {:job-id 5 :tag "x"} gives [["contracts.job_id = :job-id" tag-sql] {:job-id 5
        // :tags ("x")}].
        return RT.vector(clauses, values);
    }
}
