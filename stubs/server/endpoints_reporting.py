"""Reporting endpoints of the stand-in server: the reports upload.

POST /reports takes the JSON array of reports the app's BatchReportProcessor sends, keeps each
report as one line of reports.jsonl in the state dir, and answers the array
[{"guid": ...}, ...] naming the reports it accepted (those carrying a non-empty string guid), which
is how the app learns which queued reports it may delete.
"""
import json
import threading
import time

from router import route, text, json_response

_lock = threading.Lock()


def _store(ctx, reports, client_ip):
    path = ctx.state_path("reports.jsonl")
    received = int(time.time() * 1000)
    with _lock:
        with open(path, "a") as f:
            for report in reports:
                f.write(json.dumps({"received": received, "client": client_ip,
                                    "report": report}) + "\n")


@route("POST", r"/reports")
def upload_reports(req, match):
    try:
        reports = json.loads(req.body.decode("utf-8"))
    except (UnicodeDecodeError, ValueError):
        return text("body is not JSON\n", 400)
    if not isinstance(reports, list):
        return text("body is not a JSON array\n", 400)
    accepted = [r for r in reports
                if isinstance(r, dict) and isinstance(r.get("guid"), str) and r["guid"]]
    _store(req.context, accepted, req.client_ip)
    return json_response([{"guid": r["guid"]} for r in accepted])

