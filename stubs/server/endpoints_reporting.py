"""Reporting endpoints of the stand-in server: the reports upload.

POST /reports takes the JSON array of reports the app's BatchReportProcessor sends, keeps each
report as one line of reports.jsonl in the state dir, and answers the array
[{"guid": ...}, ...] naming the reports it accepted (those carrying a non-empty string guid), which
is how the app learns which queued reports it may delete. The app's report client sends the array
encoded (gzip, then each byte XORed with the previous encoded byte and, over the first bytes, with
the digest named in X-Cache-Id, then Base64); such a body is decoded before it is parsed.
"""
import base64
import gzip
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


def _decode(body, digest_hex):
    """The plain body of an encoded upload, keyed by its hex digest."""
    seed = bytes.fromhex(digest_hex)
    encoded = base64.b64decode(body, validate=True)
    plain = bytearray(len(encoded))
    previous = 0
    for i, b in enumerate(encoded):
        key = previous ^ seed[i] if i < len(seed) else previous
        plain[i] = b ^ key
        previous = b
    return gzip.decompress(bytes(plain))


@route("POST", r"/reports")
def upload_reports(req, match):
    try:
        body = req.body
        if req.headers.get("X-Cache-Id"):
            body = _decode(body, req.headers["X-Cache-Id"])
        reports = json.loads(body.decode("utf-8"))
    except (ValueError, OSError, EOFError):
        return text("body is not JSON\n", 400)
    if not isinstance(reports, list):
        return text("body is not a JSON array\n", 400)
    accepted = [r for r in reports
                if isinstance(r, dict) and isinstance(r.get("guid"), str) and r["guid"]]
    _store(req.context, accepted, req.client_ip)
    return json_response([{"guid": r["guid"]} for r in accepted])

