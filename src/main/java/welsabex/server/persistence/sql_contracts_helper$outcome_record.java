package welsabex.server.persistence;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** The jobs columns that hold a job's result; the result is stored as its printed text. */
public final class sql_contracts_helper$outcome_record extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "job_id");
    public static final Keyword const__1 = RT.keyword(null, "result");
    public static final Var const__2 = RT.var("clojure.core", "pr-str");

    public Object invoke(Object jobId, Object result) {
        // pr-str keeps strings quoted, so the string ok is stored as "ok", with its quotes, and
        // reads back as a string, not a symbol.
        return RT.mapUniqueKeys(new Object[]{const__0, jobId, const__1, ((IFn)const__2.getRawRoot()).invoke(result)});
    }
}
