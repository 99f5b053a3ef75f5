package welsabex.server.persistence;

import clojure.lang.Keyword;
import clojure.lang.RT;

/** Agents given as maps that hold their id under :agent-id. */
public final class MapAgents implements Agents {
    public static final Keyword const__0 = RT.keyword(null, "agent-id");

    public Object agent_id(Object agent) {
        // A keyword looks itself up in the map; an agent without :agent-id gives nil.
        return const__0.invoke(agent);
    }
}
