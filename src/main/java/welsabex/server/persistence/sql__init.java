/*
 * Loads a Clojure namespace into the running runtime the first time this class is initialised. The
 * static block fills the constants in __init0, pushes namespace and class-loader bindings, and
 * then calls load. load switches into the namespace, runs its loading function and a transaction,
 * and binds the var sql-persistence to a function. Per its metadata, that function takes cnxn and
 * agents. The pushed bindings are popped even when loading fails.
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
 * Loads the Clojure namespace welsabex.server.persistence.sql when this class is initialised,
 * binding its single var sql-persistence.
 */
public class sql__init {
    /**
     * The clojure.core/in-ns var; load calls its root function first to make the namespace
     * current.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Object const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    public static Object const__10;
    public static AFn const__11;

    static {
        try {
            // Must run before load, because load reads const__0 to const__3 and const__11 and
            // would see nulls otherwise.
            __init0();
            clojure.lang.Compiler.pushNSandLoader(Class.forName("welsabex.server.persistence.sql__init").getClassLoader());
            try {
                load();
            }
            finally {
                // Undoes the bindings pushed just above, so they do not stay on the thread that
                // triggered class initialisation.
                Var.popThreadBindings();
            }
        }
        catch (Throwable e) {
            // Lets a checked exception leave the static block unwrapped here; the JVM still
            // reports it as an initialiser failure.
            throw rethrow(e);
        }
    }

    public static void load() {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        new sql$loading__4910__auto__().invoke();
        // Symbols compare by namespace and name, so this namespace symbol never equals
        // clojure.core and the transaction always runs here.
        if (!const__1.equals(const__2)) {
            try {
                LockingTransaction.runInTransaction(new sql$fn__4023());
            }
            catch (Exception e) {
                throw rethrow(e);
            }
        }
        Var sqlPersistence = const__3;
        // Metadata is attached before the root is bound, so the var already carries it when it
        // first holds a function.
        sqlPersistence.setMeta((IPersistentMap)const__11);
        sqlPersistence.bindRoot(new sql$sql_persistence());
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "welsabex.server.persistence.sql");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("welsabex.server.persistence.sql", "sql-persistence");
        const__4 = RT.keyword(null, "file");
        const__5 = RT.keyword(null, "column");
        const__6 = 1;
        const__7 = RT.keyword(null, "line");
        const__8 = 16;
        const__9 = RT.keyword(null, "arglists");
        const__10 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "cnxn"), Symbol.intern(null, "agents")})}));
        // Metadata for sql-persistence: its arglists, column, line and source file.
        const__11 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "cnxn"), Symbol.intern(null, "agents")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 16, RT.keyword(null, "file"), "welsabex/server/persistence/sql.clj"});
    }

    // Throws any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is, with
        // no wrapping.
        throw (T)throwable;
    }

}
