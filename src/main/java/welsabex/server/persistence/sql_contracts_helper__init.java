/*
 * Loads the namespace welsabex.server.persistence.sql-contracts-helper when this class is first
 * initialised, in the same way as the sibling sql loader. __init0 creates every var, symbol,
 * keyword and metadata map. The static block pushes namespace and class-loader bindings and then
 * runs load. load binds ten vars in order, giving each its metadata first and then its root value.
 * Seven roots are function instances and three are SQL text fragments. Those fragments describe a
 * contracts query, a latest-contract filter and a tag filter.
 */
package welsabex.server.persistence;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads the namespace welsabex.server.persistence.sql-contracts-helper, binding two record
 * functions, three SQL fragments and five helper functions in source order.
 */
public class sql_contracts_helper__init {
    /**
     * in-ns var, then the namespace symbol and the clojure.core symbol that load compares it with.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    /**
     * From here the constants come in groups of one var, its position values, its arglists and the
     * metadata map that load attaches to it.
     */
    public static Var const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Object const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    public static Object const__10;
    public static AFn const__11;
    /**
     * outcome-record's group; its metadata map (const__15) records the arglists job-id and result.
     */
    public static Var const__12;
    public static Object const__13;
    public static Object const__14;
    public static AFn const__15;
    public static Var const__16;
    public static Object const__17;
    public static AFn const__18;
    public static Var const__19;
    public static Object const__20;
    public static AFn const__21;
    public static Var const__22;
    public static Object const__23;
    public static AFn const__24;
    public static Var const__25;
    public static Object const__26;
    public static Object const__27;
    public static AFn const__28;
    public static Var const__29;
    public static Object const__30;
    public static Object const__31;
    public static AFn const__32;
    public static Var const__33;
    public static Object const__34;
    public static Object const__35;
    public static AFn const__36;
    public static Var const__37;
    public static Object const__38;
    public static Object const__39;
    public static AFn const__40;
    public static Var const__41;
    public static Object const__42;
    public static Object const__43;
    public static AFn const__44;

    static {
        try {
            __init0();
            // Binds the current namespace and the loader of this class, so code run by load
            // resolves against them.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("welsabex.server.persistence.sql_contracts_helper__init").getClassLoader());
            try {
                load();
            }
            finally {
                // Runs whether load succeeds or throws, so the binding frame pushed above is
                // always removed.
                Var.popThreadBindings();
            }
        }
        catch (Throwable e) {
            // Rethrows the original throwable; the JVM then surfaces it as an initialiser failure
            // and leaves the class unusable.
            throw rethrow(e);
        }
    }

    public static void load() {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        // Runs the namespace's loading function right after in-ns, while the new namespace is
        // current.
        new sql_contracts_helper$loading__4910__auto__().invoke();
        // The namespace symbol differs by name from clojure.core, so this transaction runs on
        // every load of this class.
        if (!const__1.equals(const__2)) {
            try {
                // The function runs inside a Clojure STM transaction; any exception it raises is
                // rethrown without wrapping.
                LockingTransaction.runInTransaction(new sql_contracts_helper$fn__4003());
            }
            catch (Exception e) {
                throw rethrow(e);
            }
        }
        Var contractRecord = const__3;
        contractRecord.setMeta((IPersistentMap)const__11);
        // Each var below gets its metadata before its root, matching the order used for
        // contract-record.
        contractRecord.bindRoot(new sql_contracts_helper$contract_record());
        Var outcomeRecord = const__12;
        outcomeRecord.setMeta((IPersistentMap)const__15);
        outcomeRecord.bindRoot(new sql_contracts_helper$outcome_record());
        Var contractsSql = const__16;
        contractsSql.setMeta((IPersistentMap)const__18);
        // A base query that selects every column of contracts left-joined to agent_commitments
        // (aliased commitments), commitment_outcomes and jobs. Because all joins are left joins, a
        // contract with no commitment, outcome or job is still returned, with nulls in those
        // columns. The outcome join matches commitment_id against outcome_id.
        contractsSql.bindRoot("select\n     *\n\n   from\n     contracts\n\n   left join\n     agent_commitments commitments\n     on contracts.contract_id = commitments.commitment_contract\n\n   left join\n     commitment_outcomes\n     on commitments.commitment_id = commitment_outcomes.outcome_id\n\n   left join\n     jobs\n     on contracts.job_id = jobs.job_id");
        Var latestContractSql = const__19;
        latestContractSql.setMeta((IPersistentMap)const__21);
        // A correlated condition with no WHERE keyword that keeps a row only when its
        // contract_number is the largest for its job_id. For example, if job 7 has contracts 1, 2
        // and 3, only contract 3 passes.
        latestContractSql.bindRoot("contract_number = (\n     select max(contract_number)\n     from contracts c\n     where c.job_id = contracts.job_id)");
        Var tagSql = const__22;
        tagSql.setMeta((IPersistentMap)const__24);
        // A condition that keeps contracts whose job has at least one tag in :tags. The :tags
        // placeholder is left as text here for whoever runs the query to fill in; distinct keeps
        // each job id once when a job matches several tags.
        tagSql.bindRoot("     contracts.job_id in (\n          select\n            distinct (jobs.job_id)\n          from\n            jobs\n          join job_tags\n            on jobs.job_id = job_tags.job_id\n          where tag in (:tags))");
        Var expandShortcutParams = const__25;
        expandShortcutParams.setMeta((IPersistentMap)const__28);
        // The remaining roots are function objects, and each metadata map records a
        // single-argument arglist (params or contract).
        expandShortcutParams.bindRoot(new sql_contracts_helper$expand_shortcut_params());
        Var contractsWhereFn = const__29;
        contractsWhereFn.setMeta((IPersistentMap)const__32);
        contractsWhereFn.bindRoot(new sql_contracts_helper$contracts_where_fn());
        Var contractOutcome = const__33;
        contractOutcome.setMeta((IPersistentMap)const__36);
        // contract-outcome, fix-contract-outcome and normalise-record each take one contract,
        // according to their arglists metadata.
        contractOutcome.bindRoot(new sql_contracts_helper$contract_outcome());
        Var fixContractOutcome = const__37;
        fixContractOutcome.setMeta((IPersistentMap)const__40);
        fixContractOutcome.bindRoot(new sql_contracts_helper$fix_contract_outcome());
        Var normaliseRecord = const__41;
        normaliseRecord.setMeta((IPersistentMap)const__44);
        // The last binding; once it returns, all ten vars of the namespace have roots.
        normaliseRecord.bindRoot(new sql_contracts_helper$normalise_record());
    }

    public static void __init0() {
        // Resolving a var through RT.var interns it in the named namespace, so later code can find
        // these vars by name.
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "welsabex.server.persistence.sql-contracts-helper");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("welsabex.server.persistence.sql-contracts-helper", "contract-record");
        const__4 = RT.keyword(null, "file");
        const__5 = RT.keyword(null, "column");
        const__6 = 1;
        const__7 = RT.keyword(null, "line");
        const__8 = 11;
        const__9 = RT.keyword(null, "arglists");
        const__10 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "job-id"), Symbol.intern(null, "contract-number"), Symbol.intern(null, "contract-due")})}));
        // Metadata for contract-record, which takes job-id, contract-number and contract-due. The
        // map sets :arglists, :column, :line and :file.
        const__11 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "job-id"), Symbol.intern(null, "contract-number"), Symbol.intern(null, "contract-due")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 11, RT.keyword(null, "file"), "welsabex/server/persistence/sql_contracts_helper.clj"});
        const__12 = RT.var("welsabex.server.persistence.sql-contracts-helper", "outcome-record");
        const__13 = 18;
        const__14 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "job-id"), Symbol.intern(null, "result")})}));
        const__15 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "job-id"), Symbol.intern(null, "result")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 18, RT.keyword(null, "file"), "welsabex/server/persistence/sql_contracts_helper.clj"});
        const__16 = RT.var("welsabex.server.persistence.sql-contracts-helper", "contracts-sql");
        const__17 = 22;
        // The SQL fragment vars hold plain strings rather than functions, so their metadata maps
        // carry no :arglists key.
        const__18 = (AFn)RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 22, RT.keyword(null, "file"), "welsabex/server/persistence/sql_contracts_helper.clj"});
        const__19 = RT.var("welsabex.server.persistence.sql-contracts-helper", "latest-contract-sql");
        const__20 = 41;
        const__21 = (AFn)RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 41, RT.keyword(null, "file"), "welsabex/server/persistence/sql_contracts_helper.clj"});
        const__22 = RT.var("welsabex.server.persistence.sql-contracts-helper", "tag-sql");
        const__23 = 47;
        const__24 = (AFn)RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 47, RT.keyword(null, "file"), "welsabex/server/persistence/sql_contracts_helper.clj"});
        const__25 = RT.var("welsabex.server.persistence.sql-contracts-helper", "expand-shortcut-params");
        const__26 = 57;
        // expand-shortcut-params and contracts-where-fn both take a single params argument.
        const__27 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "params")})}));
        const__28 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "params")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 57, RT.keyword(null, "file"), "welsabex/server/persistence/sql_contracts_helper.clj"});
        const__29 = RT.var("welsabex.server.persistence.sql-contracts-helper", "contracts-where-fn");
        const__30 = 62;
        const__31 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "params")})}));
        const__32 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "params")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 62, RT.keyword(null, "file"), "welsabex/server/persistence/sql_contracts_helper.clj"});
        const__33 = RT.var("welsabex.server.persistence.sql-contracts-helper", "contract-outcome");
        const__34 = 103;
        const__35 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "contract")})}));
        const__36 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "contract")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 103, RT.keyword(null, "file"), "welsabex/server/persistence/sql_contracts_helper.clj"});
        const__37 = RT.var("welsabex.server.persistence.sql-contracts-helper", "fix-contract-outcome");
        const__38 = 110;
        const__39 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "contract")})}));
        const__40 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "contract")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 110, RT.keyword(null, "file"), "welsabex/server/persistence/sql_contracts_helper.clj"});
        const__41 = RT.var("welsabex.server.persistence.sql-contracts-helper", "normalise-record");
        const__42 = 113;
        const__43 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "contract")})}));
        const__44 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "contract")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 113, RT.keyword(null, "file"), "welsabex/server/persistence/sql_contracts_helper.clj"});
    }

    // Throws any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Generic erasure turns the cast to T into a no-op, so checked exceptions pass through
        // undeclared.
        throw (T)throwable;
    }

}
