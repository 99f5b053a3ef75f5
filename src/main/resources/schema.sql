-- The tables that welsabex.server.persistence reads and writes. jobs and job_tags are filled by
-- the part of the back end that makes jobs; jobs.result is written here.
create table jobs (
  job_id serial primary key,
  result text
);

create table job_tags (
  job_id integer not null,
  tag text not null
);

create table contracts (
  contract_id serial primary key,
  job_id integer not null,
  contract_number integer not null,
  contract_due timestamp not null
);

create table agent_commitments (
  commitment_id serial primary key,
  commitment_contract integer not null references contracts,
  agent_id text not null
);

create table commitment_outcomes (
  outcome_id integer primary key references agent_commitments,
  outcome text not null
);
