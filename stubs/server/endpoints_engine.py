"""Speed test engine endpoints: the config XML with the server list, server search, the test
endpoints (latency, download, upload) and result submission.

Every server in the list points at this stand-in itself (the Host the client used), so a test run
against any of them measures the loopback path for real.
"""
import csv
import json
import math
import os
import random
import threading
import time
from xml.sax.saxutils import quoteattr, escape

import endpoints_services
import router
from router import route, text, json_response, Response

_lock = threading.Lock()
_BLOCK = random.Random(4000).randbytes(1 << 20) if hasattr(random.Random, "randbytes") else \
    bytes(random.Random(4000).getrandbits(8) for _ in range(1 << 20))


def _settings(ctx):
    with open(ctx.data_path("engine-config.json")) as f:
        return json.load(f)


def _servers(ctx):
    with open(ctx.data_path("servers.csv")) as f:
        rows = [line for line in f if line.strip() and not line.startswith("#")]
    out = []
    for row in csv.DictReader(rows):
        out.append({"id": int(row["id"]), "name": row["name"], "sponsor": row["sponsor"],
                    "lat": float(row["lat"]), "lon": float(row["lon"]),
                    "delay_ms": int(row.get("delay_ms") or 0),
                    "mbps": float(row.get("mbps") or 0)})
    return out


def _distance_km(lat1, lon1, lat2, lon2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    dp, dl = p2 - p1, math.radians(lon2 - lon1)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 6371.0 * 2 * math.asin(math.sqrt(min(1.0, a)))


def _float_arg(req, name, default):
    try:
        return float(req.arg(name))
    except (TypeError, ValueError):
        return default


def _client_position(req, settings):
    client = settings["client"]
    return _float_arg(req, "lat", client["lat"]), _float_arg(req, "lon", client["lon"])


def _by_distance(req, settings):
    lat, lon = _client_position(req, settings)
    servers = _servers(req.context)
    for s in servers:
        s["distance"] = _distance_km(lat, lon, s["lat"], s["lon"])
    servers.sort(key=lambda s: s["distance"])
    wanted = req.arg("serverid")
    if wanted:
        servers.sort(key=lambda s: str(s["id"]) != wanted)
    return servers


def _server_url(req, server):
    return "%s/speedtest/%d/upload.php" % (req.base_url(), server["id"])


def _attrs(values):
    return " ".join("%s=%s" % (k, quoteattr(str(v))) for k, v in values.items())


def _area_carriers(ctx, lat, lon):
    """The mobile carriers of the country (data/carriers.csv) whose centre is nearest lat/lon."""
    with open(ctx.data_path("carriers.csv")) as f:
        rows = list(csv.DictReader(line for line in f if line.strip() and not line.startswith("#")))
    if not rows:
        return []
    nearest = min(rows, key=lambda r: _distance_km(lat, lon, float(r["lat"]), float(r["lon"])))
    return [r for r in rows if r["country"] == nearest["country"]]


@route("GET", r"/api/android/config\.php")
def config(req, match):
    """The <settings> document: client facts from the request, config from the data file, and
    the servers nearest the client's lat/lon (paged by offset)."""
    settings = _settings(req.context)
    lat, lon = _client_position(req, settings)
    locale = (req.arg("locale") or req.headers.get("accept-language") or "").split(",")[0]
    country = locale.replace("-", "_").split("_")[1].upper() if "_" in locale.replace("-", "_") else ""
    client = dict(settings["client"])
    client.update({"lat": lat, "lon": lon, "ip": req.client_ip,
                   "usemiles": "1" if country in settings.get("milesCountries", []) else "0"})
    servers = _by_distance(req, settings)
    try:
        offset = max(0, int(req.arg("offset") or 0))
    except ValueError:
        offset = 0
    page = servers[offset:offset + int(settings.get("serversPerPage", 10))]
    own_host = req.host_and_port().rsplit(":", 1)[0]
    tr = settings.get("traceroute", {})
    parts = ['<?xml version="1.0" encoding="UTF-8"?>', "<settings>",
             "<client %s/>" % _attrs(client),
             "<config %s>" % _attrs(dict(settings.get("config", {}),
                                         emUrl=req.base_url() + "/api/android/extended")),
             "<tag>%s</tag>" % escape(settings.get("tag", "")),
             "<tr %s><endpoints><endpoint host=%s/></endpoints></tr>" % (_attrs(tr), quoteattr(own_host)),
             "<pf %s/>" % _attrs(dict(settings.get("pf", {}), endpoint=req.base_url() + "/reports")),
             "<logger %s/>" % _attrs(settings.get("logger", {})),
             "<coverage %s/>" % _attrs(settings.get("coverage", {})),
             "</config>",
             "<video>%s</video>" % escape(json.dumps(endpoints_services.app_config(req))),
             "<carriers>"]
    for c in _area_carriers(req.context, lat, lon):
        parts.append("<carrier %s/>" % _attrs({k: c[k] for k in ("mcc", "mnc", "id", "name")}))
    parts += ["</carriers>", "<servers>"]
    for s in page:
        parts.append("<server %s/>" % _attrs({
            "id": s["id"], "url": _server_url(req, s), "host": req.host_and_port(),
            "lat": s["lat"], "lon": s["lon"], "name": s["name"], "sponsor": s["sponsor"]}))
    parts += ["</servers>", "</settings>", ""]
    return Response(200, "\n".join(parts), "text/xml; charset=utf-8")


@route("GET", r"/api/js/servers")
def search_servers(req, match):
    """Servers whose name or sponsor contains ?search=, nearest first, at most ?limit=."""
    settings = _settings(req.context)
    needle = (req.arg("search") or "").lower()
    try:
        limit = int(req.arg("limit") or 100)
    except ValueError:
        limit = 100
    found = [s for s in _by_distance(req, settings)
             if needle in s["name"].lower() or needle in s["sponsor"].lower()][:limit]
    return json_response([{
        "id": s["id"], "url": _server_url(req, s), "host": req.host_and_port(),
        "lat": s["lat"], "lon": s["lon"], "name": s["name"], "sponsor": s["sponsor"],
        "distance": round(s["distance"], 1)} for s in found])


def _server(req, server_id):
    if server_id:
        for s in _servers(req.context):
            if str(s["id"]) == server_id:
                return s
    return None


def _server_delay(req, server_id):
    s = _server(req, server_id)
    return s["delay_ms"] / 1000.0 if s else 0.0


@route("GET", r"/speedtest/(?:(\d+)/)?latency\.txt")
def latency(req, match):
    delay = _server_delay(req, match.group(1))
    if delay:
        time.sleep(delay)
    return Response(200, "test=test\n", headers={"X-Client-Ip": req.client_ip})


def _stream(length, mbps=0.0):
    """length bytes in pieces; with mbps > 0 paced to that many megabits per second."""
    piece = 65536 if mbps > 0 else len(_BLOCK)
    start = time.monotonic()
    sent = 0
    while sent < length:
        n = min(piece, length - sent)
        offset = sent % len(_BLOCK)
        n = min(n, len(_BLOCK) - offset)
        yield _BLOCK[offset:offset + n]
        sent += n
        if mbps > 0:
            ahead = sent * 8 / (mbps * 1e6) - (time.monotonic() - start)
            if ahead > 0:
                time.sleep(ahead)


@route("GET", r"/speedtest/(?:(\d+)/)?random(\d+)x(\d+)\.jpg")
def download(req, match):
    """W*H bytes of incompressible data (or ?size= bytes when given), at the server's mbps cap."""
    try:
        length = int(req.arg("size"))
    except (TypeError, ValueError):
        length = int(match.group(2)) * int(match.group(3))
    length = max(0, min(length, 1 << 31))
    server = _server(req, match.group(1))
    return Response(200, (length, _stream(length, server["mbps"] if server else 0.0)), "image/jpeg")


@route("POST", r"/speedtest/(?:(\d+)/)?upload\.php")
def upload(req, match):
    """Takes the whole body and answers how many bytes arrived."""
    return Response(200, "size=%d" % len(req.body), headers={"Connection": "keep-alive"})


def _append_state(ctx, name, record):
    """Appends one JSON line to a state file and answers its 1-based line number."""
    path = ctx.state_path(name)
    with _lock:
        count = 0
        if os.path.exists(path):
            with open(path) as f:
                count = sum(1 for _ in f)
        with open(path, "a") as f:
            f.write(json.dumps(record) + "\n")
    return count + 1


@route("POST", r"/api/android\.php")
def submit_result(req, match):
    """Stores the posted result form with its checksum header; the answer is the new result's
    numeric id. A result without its guid (the id the app keeps it under) is refused."""
    form = {k: v[0] if len(v) == 1 else v for k, v in req.form().items()}
    if not form:
        return text("empty result\n", 400)
    if not form.get("guid"):
        return text("result without guid\n", 400)
    record = {"received": int(time.time() * 1000), "client": req.client_ip,
              "checksum": req.headers.get("X-Cache-Id", ""), "form": form}
    return text(str(_append_state(req.context, "results.jsonl", record)))


@route("POST", r"/api/android/extended")
def submit_extended(req, match):
    """Stores the extended result report as posted."""
    if not req.body:
        return text("empty report\n", 400)
    n = _append_state(req.context, "extended.jsonl",
                      {"received": int(time.time() * 1000),
                       "contentType": req.headers.get("Content-Type", ""),
                       "checksum": req.headers.get("X-Cache-Id", ""),
                       "transferEncoding": req.headers.get("X-Transfer-Encoding", ""),
                       "body": req.body.decode("utf-8", "replace")})
    return text("ok %d\n" % n)
