;; Takes two jobs' contracts through every operation of the SQL persistence, printing what
;; find-contracts returns after each. Its transaction is rolled back, leaving the database as it was.
(require '[clojure.java.jdbc :as jdbc]
         '[welsabex.server.persistence.sql :as sql])
(import '(welsabex.server.persistence MapAgents))

(def db {:connection-uri (or (System/getenv "WELSABEX_DB")
                             "jdbc:postgresql://localhost:5432/welsabex?user=postgres")})

(defn show [persistence step params]
  (println (str "\n" step "; find-contracts " (pr-str params) ":"))
  (doseq [contract (.find-contracts persistence params)]
    (println " " (pr-str (select-keys contract [:job_id :contract_number :agent_id :outcome :result])))))

(jdbc/with-db-transaction [tx db]
  (jdbc/db-set-rollback-only! tx)
  (let [persistence (sql/sql-persistence tx (MapAgents.))
        new-job (fn [tag]
                  (let [job-id (:job_id (first (jdbc/insert! tx :jobs {:result nil})))]
                    (jdbc/insert! tx :job_tags {:job_id job-id :tag tag})
                    job-id))
        build (new-job "build")
        deploy (new-job "deploy")
        due (java.sql.Timestamp/valueOf "2027-01-15 12:00:00")]
    (.store-contract! persistence build 1 due)
    (.store-contract! persistence deploy 1 due)
    (show persistence "Both jobs have contract 1" {})
    (let [renewed (.store-contract! persistence build 2 due)]
      (show persistence "The build job has contract 2" {:job-id build})
      (show persistence "Only each job's latest contract" {:latest true})
      (let [commitment (.store-commitment! persistence (:contract_id renewed) {:agent-id "agent-7"})]
        (show persistence "agent-7 committed to build's contract 2" {:tag "build"})
        (.store-commitment-outcome! persistence (:commitment_id commitment) :fulfilled)
        (show persistence "The commitment was fulfilled" {:tags ["build" "deploy"] :latest true})))
    (.store-job-result! persistence build {:artifacts ["app.jar"]})
    (show persistence "The build job's result was stored" {:tag "build" :latest true})))
