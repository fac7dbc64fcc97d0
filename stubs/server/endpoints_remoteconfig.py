"""Remote Config endpoint of the stand-in server (the Firebase Remote Config replacement in
stubs/java fetches here when the system property remoteconfig.url names this server).

GET /remoteconfig    the parameters of data/remote_config.csv as {"entries": {key: value}};
                     a value that starts with / is a path on this server, answered as a URL
                     on the host the client used
"""
import csv

from router import route, json_response


@route("GET", r"/remoteconfig")
def remote_config(req, match):
    with open(req.context.data_path("remote_config.csv")) as f:
        rows = list(csv.DictReader(line for line in f if line.strip() and not line.startswith("#")))
    entries = {r["key"]: req.base_url() + r["value"] if r["value"].startswith("/") else r["value"] for r in rows}
    return json_response({"entries": entries})
