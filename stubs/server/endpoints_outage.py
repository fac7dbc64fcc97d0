"""Outage service endpoints (the Downdetector API the outage screens call).

    POST /dd/config                        config: access token + the client's country
    POST /v2/sites/<country>/companies     page ids of a country's site list (order_by, order_direction, page_size)
    GET  /v2/sites/<country>/companies     one page of sites (page=<id>, same sort params)
    GET  /v2/companies?ids=1,2             the named sites (favourites)
    GET  /v2/companies/<id>/indicators     what the reports of the last 24 h were about
    OPTIONS /v2/companies/<id>/indicators  the problem kinds one can report for the site
    GET  /v2/slugs/<slug>/heatmap/current  where the last 24 h of reports came from (countries=<id>)
    POST /v1/companies/<id>/indicators     report a problem (indicator=<label>, i=<id>, lat, lng)
    GET  /v1/companies/<id>/report         a site-detail view (statistics; ref, lat, lng)

Every /v1 and /v2 call needs "Authorization: Bearer <token>" with a token /dd/config issued and
not yet expired, else 401. Site status, the 24-hour chart, indicator shares and heat map are all
computed from the reports this server has received (kept under --state-dir) and the plain data
files in data/downdetector/.
"""
import csv
import hashlib
import json
import math
import os
import threading
import time

from router import route, json_response, Response

_lock = threading.Lock()
_tokens = {}       # token -> (device id, expiry epoch seconds)
_reports = None    # list of dicts, loaded lazily from the state dir
_views = {}        # site id -> count of detail views
_last_report = {}  # (token, site id) -> epoch seconds
BUCKET_S = 15 * 60
DAY_S = 24 * 3600


def _rows(ctx, name):
    with open(ctx.data_path(os.path.join("downdetector", name))) as f:
        lines = [line for line in f if line.strip() and not line.startswith("#")]
    return list(csv.DictReader(lines))


def _service(ctx):
    with open(ctx.data_path(os.path.join("downdetector", "service.json"))) as f:
        return json.load(f)


def _countries(ctx):
    return [{"siteID": int(r["siteID"]), "iso2": r["iso2"], "name": r["name"],
             "countryID": int(r["countryID"]), "lat": float(r["lat"]), "lon": float(r["lon"])}
            for r in _rows(ctx, "countries.csv")]


def _indicators(ctx):
    return [{"id": int(r["id"]), "slug": r["slug"],
             "parent_id": int(r["parent_id"]) if r["parent_id"] else None, "label": r["label"]}
            for r in _rows(ctx, "indicators.csv")]


def _sites(ctx):
    return [{"id": int(r["id"]), "country": int(r["country"]), "slug": r["slug"], "name": r["name"],
             "description": r["description"], "baseline": int(r["baseline"]),
             "indicators": [s for s in r["indicators"].split(";") if s]}
            for r in _rows(ctx, "sites.csv")]


def _reports_path(ctx):
    return ctx.state_path("outage-reports.jsonl")


def _load_reports(ctx):
    global _reports
    if _reports is None:
        _reports = []
        path = _reports_path(ctx)
        if os.path.exists(path):
            with open(path) as f:
                _reports = [json.loads(line) for line in f if line.strip()]
    return _reports


def _recent_reports(ctx, site_id, now):
    return [r for r in _load_reports(ctx) if r["site"] == site_id and now - r["time"] < DAY_S]


def _distance_km(lat1, lon1, lat2, lon2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    dp, dl = p2 - p1, math.radians(lon2 - lon1)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 6371.0 * 2 * math.asin(math.sqrt(min(1.0, a)))


def _float(req, name):
    try:
        return float(req.arg(name))
    except (TypeError, ValueError):
        return None


def _authorized(req):
    value = req.headers.get("Authorization") or ""
    if not value.startswith("Bearer "):
        return False
    with _lock:
        entry = _tokens.get(value[len("Bearer "):])
    return entry is not None and entry[1] > time.time()


def _unauthorized():
    return json_response({"error": "unauthorized", "message": "missing, unknown or expired token"}, 401)


def _site_view(ctx, site, now):
    """The site as the list shows it: chart of the last 24 h in 15-minute buckets and a status."""
    reports = _recent_reports(ctx, site["id"], now)
    chart = [0] * (DAY_S // BUCKET_S)
    for r in reports:
        index = len(chart) - 1 - int((now - r["time"]) // BUCKET_S)
        if 0 <= index < len(chart):
            chart[index] += 1
    per_bucket = max(1, int(round(site["baseline"] / 4.0)))
    last_hour = sum(1 for r in reports if now - r["time"] < 3600)
    settings = _service(ctx)
    if last_hour >= max(1, settings["danger_factor"] * site["baseline"]):
        status = "danger"
    elif last_hour >= max(1, settings["warning_factor"] * site["baseline"]):
        status = "warning"
    else:
        status = "success"
    return {"id": site["id"], "name": site["name"], "stats_24": chart, "status": status,
            "baseline": [per_bucket] * len(chart), "indicators": site["indicators"],
            "slug": site["slug"], "description": site["description"],
            "logos": {"64": "/logos/%s-64.png" % site["slug"]}}


_STATUS_RANK = {"success": 0, "warning": 1, "danger": 2}


def _sorted_views(ctx, req, country):
    now = time.time()
    views = [_site_view(ctx, s, now) for s in _sites(ctx) if s["country"] == country]
    order_by = req.arg("order_by", "name")
    descending = req.arg("order_direction", "asc") == "desc"
    if order_by == "status":
        views.sort(key=lambda v: (_STATUS_RANK[v["status"]], sum(v["stats_24"]), v["name"].lower()),
                   reverse=descending)
    else:
        views.sort(key=lambda v: v["name"].lower(), reverse=descending)
    return views


def _page_size(req):
    try:
        return max(1, int(req.arg("page_size", "50")))
    except ValueError:
        return 50


@route("POST", r"/dd/config")
def dd_config(req, match):
    if not req.headers.get("X-Api-Key"):
        return json_response({"error": "unauthorized", "message": "api key missing"}, 401)
    try:
        body = json.loads(req.body.decode("utf-8") or "{}")
        device_id = body["device"]["deviceId"]
        platform = body["device"]["platform"]
    except (ValueError, KeyError, TypeError):
        return json_response({"error": "unprocessable", "message": "device.deviceId and device.platform are required"}, 422)
    ctx = req.context
    countries = _countries(ctx)
    lat, lon = _float(req, "latitude"), _float(req, "longitude")
    country = countries[0]
    if lat is not None and lon is not None:
        country = min(countries, key=lambda c: _distance_km(lat, lon, c["lat"], c["lon"]))
    ttl = _service(ctx)["token_ttl_s"]
    with _lock:
        token = hashlib.sha1(("%s|%s|%d|%f" % (device_id, platform, len(_tokens), time.time())).encode()).hexdigest()
        _tokens[token] = (device_id, time.time() + ttl)
    return json_response({"accessToken": token,
                          "countryInfo": {"siteID": country["siteID"], "iso2": country["iso2"],
                                          "name": country["name"], "countryID": country["countryID"]}})


@route("POST", r"/v2/sites/(\d+)/companies")
def site_page_ids(req, match):
    if not _authorized(req):
        return _unauthorized()
    views = _sorted_views(req.context, req, int(match.group(1)))
    pages = max(1, math.ceil(len(views) / _page_size(req))) if views else 0
    return json_response({"pages": [str(i + 1) for i in range(pages)]})


@route("GET", r"/v2/sites/(\d+)/companies")
def site_page(req, match):
    if not _authorized(req):
        return _unauthorized()
    views = _sorted_views(req.context, req, int(match.group(1)))
    size = _page_size(req)
    try:
        page = int(req.arg("page", "1"))
    except ValueError:
        return json_response({"error": "bad page"}, 400)
    return json_response(views[(page - 1) * size: page * size])


@route("GET", r"/v2/companies")
def companies_by_id(req, match):
    if not _authorized(req):
        return _unauthorized()
    wanted = {int(x) for x in (req.arg("ids", "") or "").split(",") if x.strip().isdigit()}
    now = time.time()
    views = [_site_view(req.context, s, now) for s in _sites(req.context) if s["id"] in wanted]
    views.sort(key=lambda v: v["name"].lower(), reverse=req.arg("order_direction", "asc") == "desc")
    return json_response(views)


def _site_by_id(ctx, site_id):
    for s in _sites(ctx):
        if s["id"] == site_id:
            return s
    return None


@route("GET", r"/v2/companies/(\d+)/indicators")
def site_indicators(req, match):
    if not _authorized(req):
        return _unauthorized()
    site = _site_by_id(req.context, int(match.group(1)))
    if site is None:
        return json_response({"error": "not found"}, 404)
    with _lock:
        reports = _recent_reports(req.context, site["id"], time.time())
    total = len(reports)
    by_slug = {i["slug"]: i for i in _indicators(req.context)}
    out = []
    for slug in site["indicators"]:
        amount = sum(1 for r in reports if r["slug"] == slug)
        out.append({"amount": amount, "count": total, "indicator": by_slug[slug]["label"],
                    "percentage": round(100.0 * amount / total, 1) if total else 0.0, "slug": slug})
    return json_response(out)


@route("OPTIONS", r"/v2/companies/(\d+)/indicators")
def site_reportable_indicators(req, match):
    if not _authorized(req):
        return _unauthorized()
    site = _site_by_id(req.context, int(match.group(1)))
    if site is None:
        return json_response({"error": "not found"}, 404)
    kinds = _indicators(req.context)
    out = []
    for kind in kinds:
        if kind["slug"] in site["indicators"]:
            children = [k["slug"] for k in kinds if k["parent_id"] == kind["id"]]
            out.append({"children": children, "id": kind["id"], "parent_id": kind["parent_id"],
                        "slug": kind["slug"], "translations": {"en": kind["label"]}})
    return json_response(out)


@route("GET", r"/v2/slugs/([a-z0-9-]+)/heatmap/current")
def heatmap(req, match):
    if not _authorized(req):
        return _unauthorized()
    ctx = req.context
    site = next((s for s in _sites(ctx) if s["slug"] == match.group(1)), None)
    if site is None:
        return json_response({"error": "not found"}, 404)
    try:
        country = int(req.arg("countries", str(site["country"])))
    except ValueError:
        country = site["country"]
    clusters = [{"lat": float(r["lat"]), "lon": float(r["lon"]), "count": 0}
                for r in _rows(ctx, "heatmap-base.csv") if int(r["country"]) == country]
    with _lock:
        reports = [r for r in _recent_reports(ctx, site["id"], time.time()) if r.get("lat") is not None]
    for r in reports:
        nearest = min(clusters, key=lambda c: _distance_km(r["lat"], r["lng"], c["lat"], c["lon"]), default=None)
        if nearest is None or _distance_km(r["lat"], r["lng"], nearest["lat"], nearest["lon"]) > 100:
            nearest = {"lat": r["lat"], "lon": r["lng"], "count": 0}
            clusters.append(nearest)
        nearest["count"] += 1
    return json_response([{"count": c["count"], "latitude": c["lat"], "longitude": c["lon"]}
                          for c in clusters if c["count"] > 0])


@route("POST", r"/v1/companies/(\d+)/indicators")
def report_problem(req, match):
    if not _authorized(req):
        return _unauthorized()
    ctx = req.context
    site = _site_by_id(ctx, int(match.group(1)))
    if site is None:
        return json_response({"error": "not found"}, 404)
    kinds = {k["id"]: k for k in _indicators(ctx)}
    try:
        kind = kinds[int(req.arg("i"))]
    except (TypeError, ValueError, KeyError):
        return json_response({"error": "unknown indicator"}, 400)
    if kind["slug"] not in site["indicators"]:
        return json_response({"error": "indicator not reportable for this site"}, 400)
    token = req.headers["Authorization"][len("Bearer "):]
    now = time.time()
    with _lock:
        last = _last_report.get((token, site["id"]))
        if last is not None and now - last < _service(ctx)["report_interval_s"]:
            return json_response({"error": "too many requests"}, 429)
        _last_report[(token, site["id"])] = now
        report = {"site": site["id"], "slug": kind["slug"], "time": now,
                  "lat": _float(req, "lat"), "lng": _float(req, "lng")}
        _load_reports(ctx).append(report)
        with open(_reports_path(ctx), "a") as f:
            f.write(json.dumps(report) + "\n")
    return json_response({"status": "ok"})


@route("GET", r"/v1/companies/(\d+)/report")
def view_statistics(req, match):
    if not _authorized(req):
        return _unauthorized()
    site_id = int(match.group(1))
    if _site_by_id(req.context, site_id) is None:
        return json_response({"error": "not found"}, 404)
    with _lock:
        _views[site_id] = _views.get(site_id, 0) + 1
        count = _views[site_id]
    return json_response({"views": count})
