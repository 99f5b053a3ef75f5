/*
 * Prepares the sql namespace before its definitions run: it binds Compiler.LOADER for this thread
 * to this class's loader, so the libraries it requires load through that loader. It then refers
 * clojure.core and requires clojure.java.jdbc and the contracts helper.
 */
package welsabex.server.persistence;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of welsabex.server.persistence.sql: refers clojure.core, requires jdbc and the helper. */
public final class sql$loading__4910__auto__ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "clojure.java.jdbc");
    public static final AFn const__4 = Symbol.intern(null, "welsabex.server.persistence.sql-contracts-helper");

    public Object invoke() {
        // The pushed binding covers only this thread and lasts until the matching pop.
        Var.pushThreadBindings(RT.mapUniqueKeys(new Object[]{Compiler.LOADER, getClass().getClassLoader()}));
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            return ((IFn)const__2.getRawRoot()).invoke(const__3, const__4);
        }
        finally {
            // Popping in finally restores the loader even when refer or require throws; otherwise
            // the thread would keep the pushed binding.
            Var.popThreadBindings();
        }
    }
}
