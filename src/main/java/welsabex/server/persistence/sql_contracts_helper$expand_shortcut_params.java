/*
 * Folds the single-tag shortcut into the :tags collection, so later code reads tags from one key
 * only.
 */
package welsabex.server.persistence;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** The shortcut {:tag t} stands for one more entry in :tags. */
public final class sql_contracts_helper$expand_shortcut_params extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "tag");
    public static final Keyword const__1 = RT.keyword(null, "tags");
    public static final Var const__2 = RT.var("clojure.core", "update");
    public static final Var const__3 = RT.var("clojure.core", "dissoc");
    public static final Var const__4 = RT.var("clojure.core", "conj");

    public Object invoke(Object params) {
        Object tag = const__0.invoke(params);
        // A missing or null :tag leaves params unchanged.
        if (tag == null) {
            return params;
        }
        Object withoutShortcut = ((IFn)const__3.getRawRoot()).invoke(params, const__0);
        // conj on a missing :tags makes a list, so {:tag "a"} gives {:tags ("a")}; an existing
        // vector ["b"] has the tag appended, giving ["b" "a"].
        return ((IFn)const__2.getRawRoot()).invoke(withoutShortcut, const__1, const__4.getRawRoot(), tag);
    }
}
