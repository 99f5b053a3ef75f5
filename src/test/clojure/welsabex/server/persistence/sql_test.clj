(ns welsabex.server.persistence.sql-test
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is testing use-fixtures]]
            [welsabex.server.persistence.sql :as sql])
  (:import (welsabex.server.persistence MapAgents)))

(def db {:connection-uri (or (System/getenv "WELSABEX_DB")
                             "jdbc:postgresql://localhost:5432/welsabex?user=postgres")})

(def ^:dynamic *tx* nil)
(def ^:dynamic *persistence* nil)

(use-fixtures :each
  (fn [test]
    (jdbc/with-db-transaction [tx db]
      (jdbc/db-set-rollback-only! tx)
      (binding [*tx* tx
                *persistence* (sql/sql-persistence tx (MapAgents.))]
        (test)))))

(def due (java.sql.Timestamp/valueOf "2027-01-15 12:00:00"))

(defn new-job [& tags]
  (let [job-id (:job_id (first (jdbc/insert! *tx* :jobs {:result nil})))]
    (doseq [tag tags]
      (jdbc/insert! *tx* :job_tags {:job_id job-id :tag tag}))
    job-id))

(defn found [params]
  (set (map (juxt :job_id :contract_number :outcome) (.find-contracts *persistence* params))))

(deftest storing-a-contract
  (let [job (new-job)]
    (is (= [job 3 due] ((juxt :job_id :contract_number :contract_due)
                        (.store-contract! *persistence* job 3 due))))
    (is (= #{[job 3 :open]} (found {:job-id job})))))

(deftest a-commitment-and-its-outcome
  (let [job (new-job)
        contract (.store-contract! *persistence* job 1 due)
        commitment (.store-commitment! *persistence* (:contract_id contract) {:agent-id "agent-7"})]
    (is (= [[job "agent-7" :committed]]
           (map (juxt :job_id :agent_id :outcome) (.find-contracts *persistence* {:job-id job}))))
    (.store-commitment-outcome! *persistence* (:commitment_id commitment) :fulfilled)
    (is (= #{[job 1 :fulfilled]} (found {:job-id job})))))

(deftest storing-a-jobs-result
  (let [job (new-job)]
    (.store-contract! *persistence* job 1 due)
    (.store-job-result! *persistence* job {:artifacts ["app.jar"]})
    (is (= [{:artifacts ["app.jar"]}] (map :result (.find-contracts *persistence* {:job-id job}))))))

(deftest finding-contracts
  (let [build (new-job "build" "urgent")
        deploy (new-job "deploy")]
    (doseq [[job number] [[build 1] [build 2] [deploy 1]]]
      (.store-contract! *persistence* job number due))
    (is (= #{[build 1 :open] [build 2 :open]} (found {:job-id build})))
    (testing "latest keeps a job's highest contract number"
      (is (= #{[build 2 :open]} (found {:job-id build :latest true}))))
    (testing "a tag list gives a parameter an item; :tag is a shortcut for one tag"
      (is (= #{[build 1 :open] [build 2 :open] [deploy 1 :open]} (found {:tags ["urgent" "deploy"]})))
      (is (= #{[deploy 1 :open]} (found {:tag "deploy"}))))
    (testing "no tags is no tag clause"
      (is (= #{[build 1 :open] [build 2 :open]} (found {:job-id build :tags []}))))))
