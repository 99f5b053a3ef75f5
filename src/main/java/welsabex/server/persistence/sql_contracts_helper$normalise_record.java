/*
 * Used as row-fn for each contracts query row: it fixes the outcome first, then parses the result
 * text.
 */
package welsabex.server.persistence;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** A contracts-sql row with its outcome fixed and the job's result read back from its printed text. */
public final class sql_contracts_helper$normalise_record extends AFunction {
    public static final Var const__0 = RT.var("welsabex.server.persistence.sql-contracts-helper", "fix-contract-outcome");
    public static final Keyword const__1 = RT.keyword(null, "result");
    public static final Var const__2 = RT.var("clojure.core", "update");
    public static final Var const__3 = RT.var("clojure.edn", "read-string");

    public Object invoke(Object contract) {
        Object fixed = ((IFn)const__0.getRawRoot()).invoke(contract);
        // Rows with a null result are returned as they are, with only the outcome fixed.
        if (const__1.invoke(fixed) == null) {
            return fixed;
        }
        // edn read-string parses the text that outcome-record wrote with pr-str, so the text
        // {:score 3} becomes the map {:score 3}.
        return ((IFn)const__2.getRawRoot()).invoke(fixed, const__1, const__3.getRawRoot());
    }
}
