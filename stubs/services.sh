#!/usr/bin/env bash
# Starts, on this machine only, what the app talks to: Debian's rabbitmq-server (the push broker, with the account
# in R.string.host_user/host_password and the management plugin the stand-in publishes through) and the stand-in for the
# app's own server (stubs/server/server.py, http://127.0.0.1:8080). Each is left alone when it already runs.
cd "$(dirname "$0")/.." || exit 1
mkdir -p target
if command -v rabbitmq-server >/dev/null && ! rabbitmqctl -q status >/dev/null 2>&1; then
	rabbitmq-plugins -q enable --offline rabbitmq_management >/dev/null 2>&1
	rabbitmq-server > target/rabbitmq.log 2>&1 &
	for i in $(seq 90); do rabbitmqctl -q status >/dev/null 2>&1 && break; sleep 1; done
	rabbitmqctl -q add_user admin MQ_PASSWORD_PLACEHOLDER >/dev/null 2>&1
	rabbitmqctl -q set_permissions -p / admin ".*" ".*" ".*"
	rabbitmqctl -q set_user_tags admin administrator
fi
if ! (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null; then
	python3 stubs/server/server.py --port 8080 > target/server.log 2>&1 &
	for i in $(seq 20); do (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null && break; sleep 0.5; done
fi
