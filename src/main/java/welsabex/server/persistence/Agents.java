package welsabex.server.persistence;

/** What the persistence needs of an agent: the id that its commitments are stored under. */
public interface Agents {
    /** (.agent-id agents agent) */
    Object agent_id(Object agent);
}
