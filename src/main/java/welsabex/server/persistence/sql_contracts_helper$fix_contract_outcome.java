/*
 * Sets a contract row's :outcome to the keyword that contract-outcome derives, so each row passed
 * through holds a keyword there, whether stored, :committed or :open.
 */
package welsabex.server.persistence;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class sql_contracts_helper$fix_contract_outcome extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "assoc");
    public static final Keyword const__1 = RT.keyword(null, "outcome");
    public static final Var const__2 = RT.var("welsabex.server.persistence.sql-contracts-helper", "contract-outcome");

    public Object invoke(Object contract) {
        // The outcome is derived from the original row before assoc replaces the column.
        Object outcome = ((IFn)const__2.getRawRoot()).invoke(contract);
        return ((IFn)const__0.getRawRoot()).invoke(contract, const__1, outcome);
    }
}
