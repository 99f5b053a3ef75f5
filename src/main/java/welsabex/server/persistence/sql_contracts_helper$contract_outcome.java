/*
 * Derives a contract row's outcome keyword from its outcome and commitment_id columns, and a
 * stored outcome takes precedence.
 */
package welsabex.server.persistence;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** The stored outcome, else :committed when an agent has committed, else :open. */
public final class sql_contracts_helper$contract_outcome extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "outcome");
    public static final Keyword const__1 = RT.keyword(null, "commitment_id");
    public static final Keyword const__2 = RT.keyword(null, "committed");
    public static final Keyword const__3 = RT.keyword(null, "open");
    public static final Var const__4 = RT.var("clojure.core", "keyword");

    public Object invoke(Object contract) {
        Object storedOutcome = const__0.invoke(contract);
        if (storedOutcome != null) {
            // keyword turns stored text back into a keyword; for example, "failed" becomes
            // :failed.
            return ((IFn)const__4.getRawRoot()).invoke(storedOutcome);
        }
        // Example: a row with commitment_id 12 and no outcome gives :committed, and a row with
        // neither gives :open.
        return const__1.invoke(contract) != null ? const__2 : const__3;
    }
}
