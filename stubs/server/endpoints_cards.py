"""Main-screen card endpoints: compare results and the pages the web preview card reads.

    GET /places/<connType>/<countryId>/<regionId>/<cityId>   providers of a place ranked by median download
    GET /articles/<name>.html                                a page with (or without) Open Graph tags
    GET /articles/<name>.png                                 a page's preview image

Compare results are computed from the speed samples in data/cards/samples.csv (percentiles per
provider) for the place data/cards/places.csv names; offers come from data/cards/offers.csv.
"""
import csv
import os

from router import route, json_response, Response


def _rows(ctx, name):
    with open(ctx.data_path(os.path.join("cards", name))) as f:
        lines = [line for line in f if line.strip() and not line.startswith("#")]
    return list(csv.DictReader(lines))


def _percentile(values, p):
    values = sorted(values)
    if not values:
        return 0.0
    k = (len(values) - 1) * p / 100.0
    lo, hi = int(k), min(int(k) + 1, len(values) - 1)
    return round(values[lo] + (values[hi] - values[lo]) * (k - lo), 2)


@route("GET", r"/places/([a-z]+)/([^/]+)/([^/]+)/([^/]+)")
def compare_results(req, match):
    conn, country, region, city = match.groups()
    ctx = req.context
    place = next((p for p in _rows(ctx, "places.csv")
                  if (p["country"], p["region"], p["city"]) == (country, region, city)), None)
    if place is None:
        return json_response({"description": "no data for this place"}, 404)
    if conn not in ("fixed", "mobile"):
        return json_response({"description": "unknown connection type %s" % conn}, 400)
    samples = [r for r in _rows(ctx, "samples.csv") if r["place_id"] == place["place_id"] and r["conn"] == conn]
    offers = {int(o["provider_id"]): o for o in _rows(ctx, "offers.csv")}
    providers = {}
    for r in samples:
        entry = providers.setdefault(int(r["provider_id"]), {"name": r["provider_name"], "down": [], "up": [], "lat": []})
        entry["down"].append(float(r["download_mbps"]))
        entry["up"].append(float(r["upload_mbps"]))
        entry["lat"].append(float(r["latency_ms"]))
    out = {}
    for pid, e in providers.items():
        info = {"service": conn, "provider_name": e["name"], "provider_id": pid, "period": "last-90-days",
                "p25_download_mbps": _percentile(e["down"], 25), "p50_download_mbps": _percentile(e["down"], 50),
                "p75_download_mbps": _percentile(e["down"], 75), "p50_upload_mbps": _percentile(e["up"], 50),
                "p50_multiserver_latency_ms": _percentile(e["lat"], 50)}
        offer = offers.get(pid)
        if offer:
            info["offer"] = {"providerIcon": "/icons/%d.png" % pid, "providerTelephone": offer["telephone"],
                             "maxDownloadSpeed": float(offer["max_download"]), "maxUploadSpeed": float(offer["max_upload"]),
                             "coverage": float(offer["coverage"]), "viewPlans": req.base_url() + offer["view_plans"],
                             "internetType": offer["internet_type"], "priceLow": float(offer["price_low"]),
                             "priceHigh": float(offer["price_high"])}
        out[str(pid)] = info
    order = sorted(out, key=lambda k: -out[k]["p50_download_mbps"])
    return json_response({"placeId": place["place_id"], "placeName": place["place_name"],
                          "resourcePath": place["resource_path"], "providerOrder": [int(k) for k in order],
                          "providers": out})


@route("GET", r"/articles/([a-z0-9-]+)\.(html|png)")
def article(req, match):
    path = req.context.data_path(os.path.join("cards", "articles", match.group(1) + "." + match.group(2)))
    if not os.path.exists(path):
        return Response(404, "no such page\n", "text/plain; charset=utf-8")
    with open(path, "rb") as f:
        body = f.read()
    if match.group(2) == "png":
        return Response(200, body, "image/png")
    # A tag content that starts with / (the og:image) becomes a URL on the host the client used.
    return Response(200, body.replace(b'content="/', b'content="' + req.base_url().encode() + b"/"),
                    "text/html; charset=utf-8")
