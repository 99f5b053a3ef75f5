/*
 * Builds the contracts row map for an insert, putting the three arguments under the job_id,
 * contract_number and contract_due keys unchanged, nulls included.
 */
package welsabex.server.persistence;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class sql_contracts_helper$contract_record extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "job_id");
    public static final Keyword const__1 = RT.keyword(null, "contract_number");
    public static final Keyword const__2 = RT.keyword(null, "contract_due");

    public Object invoke(Object jobId, Object contractNumber, Object contractDue) {
        return RT.mapUniqueKeys(new Object[]{const__0, jobId, const__1, contractNumber, const__2, contractDue});
    }
}
