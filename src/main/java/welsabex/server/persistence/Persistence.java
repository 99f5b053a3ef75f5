package welsabex.server.persistence;

/** The persistence of jobs' contracts, named as a Clojure protocol's methods compile. */
public interface Persistence {
    /** (.store-contract! p job-id contract-number contract-due): the stored contracts row. */
    Object store_contract_BANG_(Object jobId, Object contractNumber, Object contractDue);

    /** (.store-commitment! p contract-id agent): the stored agent_commitments row. */
    Object store_commitment_BANG_(Object contractId, Object agent);

    /** (.store-commitment-outcome! p commitment-id outcome), outcome a keyword. */
    Object store_commitment_outcome_BANG_(Object commitmentId, Object outcome);

    /** (.store-job-result! p job-id result), result any value that prints readably. */
    Object store_job_result_BANG_(Object jobId, Object result);

    /** (.find-contracts p params): the contracts that params select, each through normalise-record. */
    Object find_contracts(Object params);
}
