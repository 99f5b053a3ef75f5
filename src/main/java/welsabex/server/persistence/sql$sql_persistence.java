/*
 * Wraps cnxn and agents in a new Persistence. An agents argument that does not implement Agents
 * throws ClassCastException.
 */
package welsabex.server.persistence;

import clojure.lang.AFunction;

public final class sql$sql_persistence extends AFunction {
    public Object invoke(Object cnxn, Object agents) {
        return new sql$sql_persistence$reify__4027(cnxn, (Agents)agents);
    }
}
