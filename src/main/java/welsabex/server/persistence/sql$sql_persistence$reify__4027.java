/*
 * Performs each contracts persistence operation over the connection spec in cnxn and takes the row
 * shapes and query text from the contracts helper's vars. The three store-row methods go through
 * insertRow, while a job's result is written with update! on its jobs row. find_contracts gets
 * where clauses and placeholder values from contracts-where-fn and appends the clauses to
 * contracts-sql. It rewrites each :name placeholder into ? marks and runs the query with
 * normalise-record applied to each row.
 */
package welsabex.server.persistence;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The Persistence that sql-persistence returns, closed over cnxn and agents. */
public final class sql$sql_persistence$reify__4027 implements Persistence {
    public static final Var const__0 = RT.var("clojure.core", "first");
    public static final Var const__1 = RT.var("clojure.java.jdbc", "insert!");
    public static final Keyword const__2 = RT.keyword(null, "contracts");
    public static final Var const__3 = RT.var("welsabex.server.persistence.sql-contracts-helper", "contract-record");
    public static final Keyword const__4 = RT.keyword(null, "agent_commitments");
    public static final Keyword const__5 = RT.keyword(null, "commitment_contract");
    public static final Keyword const__6 = RT.keyword(null, "agent_id");
    public static final Keyword const__7 = RT.keyword(null, "commitment_outcomes");
    public static final Keyword const__8 = RT.keyword(null, "outcome_id");
    public static final Keyword const__9 = RT.keyword(null, "outcome");
    public static final Var const__10 = RT.var("clojure.core", "name");
    public static final Var const__11 = RT.var("clojure.java.jdbc", "update!");
    public static final Keyword const__12 = RT.keyword(null, "jobs");
    public static final Var const__13 = RT.var("welsabex.server.persistence.sql-contracts-helper", "outcome-record");
    public static final Var const__14 = RT.var("welsabex.server.persistence.sql-contracts-helper", "contracts-where-fn");
    public static final Var const__15 = RT.var("welsabex.server.persistence.sql-contracts-helper", "contracts-sql");
    public static final Var const__16 = RT.var("clojure.java.jdbc", "query");
    public static final Keyword const__17 = RT.keyword(null, "row-fn");
    public static final Var const__18 = RT.var("welsabex.server.persistence.sql-contracts-helper", "normalise-record");
    public static final Pattern const__19 = Pattern.compile(":([\\w-]+)");

    /**
     * Passed unchanged to every clojure.java.jdbc call.
     */
    final Object cnxn;
    /**
     * Turns an agent value into the id written to agent_commitments.agent_id.
     */
    final Agents agents;

    public sql$sql_persistence$reify__4027(Object cnxn, Agents agents) {
        this.cnxn = cnxn;
        this.agents = agents;
    }

    /**
     * Returns the first element of what insert! gives back, so each store method yields one row
     * rather than a sequence.
     */
    Object insertRow(Keyword table, Object row) {
        return ((IFn)const__0.getRawRoot()).invoke(((IFn)const__1.getRawRoot()).invoke(cnxn, table, row));
    }

    public Object store_contract_BANG_(Object jobId, Object contractNumber, Object contractDue) {
        return insertRow(const__2, ((IFn)const__3.getRawRoot()).invoke(jobId, contractNumber, contractDue));
    }

    public Object store_commitment_BANG_(Object contractId, Object agent) {
        return insertRow(const__4, RT.mapUniqueKeys(new Object[]{const__5, contractId, const__6, agents.agent_id(agent)}));
    }

    public Object store_commitment_outcome_BANG_(Object commitmentId, Object outcome) {
        // name turns a keyword such as :failed into "failed" for the outcome column, and
        // contract-outcome later turns that text back into a keyword.
        Object outcomeName = ((IFn)const__10.getRawRoot()).invoke(outcome);
        return insertRow(const__7, RT.mapUniqueKeys(new Object[]{const__8, commitmentId, const__9, outcomeName}));
    }

    public Object store_job_result_BANG_(Object jobId, Object result) {
        Object row = ((IFn)const__13.getRawRoot()).invoke(jobId, result);
        // Updates only rows whose job_id equals jobId. The row map also sets job_id, to that same
        // value.
        return ((IFn)const__11.getRawRoot()).invoke(cnxn, const__12, row, RT.vector("job_id = ?", jobId));
    }

    @SuppressWarnings("unchecked")
    public Object find_contracts(Object params) {
        Object whereAndValues = ((IFn)const__14.getRawRoot()).invoke(params);
        List<String> whereClauses = (List<String>)RT.nth(whereAndValues, 0);
        Object placeholderValues = RT.nth(whereAndValues, 1);
        // contracts-sql must hold a String, since its root value is cast directly.
        String query = (String)const__15.getRawRoot();
        // With no clauses the base query runs unfiltered.
        if (!whereClauses.isEmpty()) {
            query += "\n   where " + String.join("\n     and ", whereClauses);
        }
        // Each named placeholder becomes a JDBC parameter; a list value gives one ? an item.
        List<Object> sqlParams = new ArrayList<>(Collections.singletonList(null));
        StringBuilder statement = new StringBuilder();
        Matcher placeholder = const__19.matcher(query);
        while (placeholder.find()) {
            // A placeholder with no entry in the values map gives null, which is bound as one
            // parameter.
            Object value = Keyword.intern(placeholder.group(1)).invoke(placeholderValues);
            Collection<?> items = value instanceof Collection ? (Collection<?>)value : Collections.singletonList(value);
            // Example: a value of ("a" "b") for :tags turns ":tags" into "?, ?" and adds "a" then
            // "b"; :job-id 7 becomes a single ? bound to 7.
            placeholder.appendReplacement(statement, String.join(", ", Collections.nCopies(items.size(), "?")));
            sqlParams.addAll(items);
        }
        // Copies the text after the last placeholder, or the rest of the query would be lost.
        placeholder.appendTail(statement);
        sqlParams.set(0, statement.toString());
        // row-fn makes query pass each result row through normalise-record.
        Object options = RT.mapUniqueKeys(new Object[]{const__17, const__18.getRawRoot()});
        return ((IFn)const__16.getRawRoot()).invoke(cnxn, PersistentVector.create(sqlParams), options);
    }
}
