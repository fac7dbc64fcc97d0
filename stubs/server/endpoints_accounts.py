"""Accounts endpoints of the stand-in server: the app's user/VPN-user API (speedtestapi client).

All paths sit under /accounts/ (the client's base URL, system property speedtestapi.basePath).

POST /accounts/flows/users/login            sign in with an email-password identity from
                                            data/accounts/users.csv, or an oidc-google identity whose
                                            secret is a nonce this server issued and whose address is
                                            an ID token (JWT) naming that nonce and the account's
                                            e-mail; 401 otherwise
POST /accounts/flows/users/logout           forgets the bearer token
POST /accounts/flows/users/apply-identities a new anonymous user from the device and purchases
PUT  /accounts/flows/users/<id>/apply-identities   adds purchases to user <id>
POST /accounts/flows/users/<id>/delete-request     deletes user <id> (password must match)
POST /accounts/vpn-users, PUT /accounts/vpn-users/<id>   creates the user's VPN account
GET  /accounts/users/<id>/vpn               the user's VPN account (404 when it has none)
GET  /accounts/users/<id>/subscriptions     the user's subscriptions
GET  /accounts/users/me/session             the caller's session (ip, logged in, user)
POST /accounts/users/nonce                  a nonce for a social sign-in

A user's subscriptions come from its purchases: each purchase's sku maps to a subscription type
through data/accounts/products.csv (with the subscription's details when the product names a favourites
limit). Users, tokens and nonces live in accounts.json in the state
dir. Errors are JSON {error, detail}: 400 bad request, 401 bad credentials, 403 other user.
"""
import base64
import csv
import datetime
import hashlib
import json
import os
import secrets
import threading

from router import route, json_response, Response

_lock = threading.Lock()
P = r"/accounts/"


def _load(ctx):
    path = ctx.state_path("accounts.json")
    if os.path.exists(path):
        with open(path) as f:
            return json.load(f)
    return {"users": {}, "tokens": {}, "nonces": []}


def _save(ctx, state):
    with open(ctx.state_path("accounts.json"), "w") as f:
        json.dump(state, f)


def _csv(ctx, name):
    with open(ctx.data_path("accounts/" + name)) as f:
        return list(csv.DictReader(f))


def _error(status, error, detail):
    return json_response({"error": error, "detail": detail}, status)


def _body(req):
    try:
        return json.loads(req.body.decode("utf-8")) if req.body else {}
    except ValueError:
        return None


def _now():
    return datetime.datetime.now(datetime.timezone.utc).replace(microsecond=0).isoformat()


def _subscriptions(ctx, purchases):
    products = {row["sku"]: row for row in _csv(ctx, "products.csv")}
    subs = {}
    for p in purchases:
        row = products.get(p.get("sku")) or {}
        t = row.get("subscriptionType")
        if t and t not in subs:
            subs[t] = {"subscriptionTypeName": t, "creationDate": p.get("date") or _now(),
                       "lastUpdatedDate": p.get("date") or _now(), "billingSource": p.get("store", "google-play")}
            if row.get("favouritesLimit"):
                subs[t]["details"] = {"favouritesLimit": int(row["favouritesLimit"]),
                                      "isLegacy": row.get("isLegacy") == "true"}
    return list(subs.values())


def _new_user(state, identity=None):
    user_id = identity["hash"] if identity else "anon-" + secrets.token_hex(8)
    user = state["users"].get(user_id) or {"userId": user_id, "identity": identity,
                                            "purchases": [], "vpn": None}
    state["users"][user_id] = user
    return user


def _issue_token(state, user):
    key = secrets.token_hex(16)
    state["tokens"][key] = user["userId"]
    return key


def _summary(ctx, user, key):
    return {"user": {"userId": user["userId"], "accountKey": key, "identity": user["identity"]},
            "subscriptions": _subscriptions(ctx, user["purchases"]), "vpn": user["vpn"]}


def _bearer(req, state):
    auth = req.headers.get("Authorization", "")
    key = auth[len("Bearer "):] if auth.startswith("Bearer ") else None
    return key, state["tokens"].get(key) if key else None


def _authorised(req, state, user_id):
    """(key, user, error response): the caller's token must name user_id."""
    key, owner = _bearer(req, state)
    if owner is None:
        return key, None, _error(401, "invalid_token", "missing or unknown bearer token")
    if owner != user_id or user_id not in state["users"]:
        return key, None, _error(403, "forbidden", "token does not give access to this user")
    return key, state["users"][user_id], None


def _add_purchases(user, purchases):
    """Keeps each new purchase (by sku and token) with the date it was first applied."""
    known = {(p.get("sku"), p.get("token")) for p in user["purchases"]}
    for p in purchases:
        if (p.get("sku"), p.get("token")) not in known:
            user["purchases"].append(dict(p, date=p.get("date") or _now()))


def _apply(ctx, req, user):
    body = _body(req)
    if body is None:
        return "bad body"
    _add_purchases(user, body.get("purchases") or [])
    if req.arg("createVpnAccount") == "true" and not user["vpn"]:
        user["vpn"] = {"createdAt": _now()}
    return None


def _id_token_claims(token):
    """The claims of an ID token (a JWT: the middle part is base64url JSON); {} when unreadable."""
    try:
        part = (token or "").split(".")[1]
        return json.loads(base64.urlsafe_b64decode(part + "=" * (-len(part) % 4)))
    except (IndexError, ValueError):
        return {}


@route("POST", P + r"flows/users/login")
def login(req, match):
    body = _body(req)
    identities = (body or {}).get("identities") or []
    if not identities:
        return _error(400, "invalid_request", "an identity is required")
    ident = identities[0]
    with _lock:
        state = _load(req.context)
        if ident.get("identityType") == "email-password":
            row = next((r for r in _csv(req.context, "users.csv")
                        if r["email"] == ident.get("address") and r["password"] == ident.get("secret")), None)
            if row is None:
                return _error(401, "invalid_credentials", "email or password is wrong")
            identity = {"email": row["email"], "userName": row["userName"], "externalAccount": False,
                        "hash": hashlib.sha1(row["email"].encode()).hexdigest()}
            purchases = [{"sku": s, "store": "google-play"} for s in row["purchases"].split() if s]
        elif ident.get("identityType") == "oidc-google":
            claims = _id_token_claims(ident.get("address"))
            if ident.get("secret") not in state["nonces"] or claims.get("nonce") != ident.get("secret"):
                return _error(401, "invalid_credentials", "unknown nonce")
            state["nonces"].remove(ident["secret"])
            digest = hashlib.sha1(("google:" + str(claims.get("sub"))).encode()).hexdigest()
            identity = {"email": claims.get("email") or "", "userName": "", "externalAccount": True, "hash": digest}
            purchases = []
        else:
            return _error(400, "invalid_request", "unsupported identity type")
        user = _new_user(state, identity)
        _add_purchases(user, purchases)
        key = _issue_token(state, user)
        _save(req.context, state)
        return json_response(_summary(req.context, user, key))


@route("POST", P + r"flows/users/logout")
def logout(req, match):
    with _lock:
        state = _load(req.context)
        key, _ = _bearer(req, state)
        state["tokens"].pop(key, None)
        _save(req.context, state)
    return Response(204)


@route("POST", P + r"flows/users/apply-identities")
def apply_new(req, match):
    with _lock:
        state = _load(req.context)
        user = _new_user(state)
        if _apply(req.context, req, user):
            return _error(400, "invalid_request", "body is not JSON")
        key = _issue_token(state, user)
        _save(req.context, state)
        return json_response(_summary(req.context, user, key))


@route("PUT", P + r"flows/users/(?P<uid>[^/]+)/apply-identities")
def apply_existing(req, match):
    with _lock:
        state = _load(req.context)
        key, user, err = _authorised(req, state, match.group("uid"))
        if err:
            return err
        if _apply(req.context, req, user):
            return _error(400, "invalid_request", "body is not JSON")
        _save(req.context, state)
        return json_response(_summary(req.context, user, key))


@route("POST", P + r"flows/users/(?P<uid>[^/]+)/delete-request")
def delete_request(req, match):
    with _lock:
        state = _load(req.context)
        key, user, err = _authorised(req, state, match.group("uid"))
        if err:
            return err
        identity = user["identity"] or {}
        if not identity.get("externalAccount"):
            given = ((_body(req) or {}).get("identities") or [{}])[0]
            row = next((r for r in _csv(req.context, "users.csv") if r["email"] == identity.get("email")), None)
            # A signed-in user whose password check fails is refused with 403, the code the app's
            # deletion manager reads as a wrong password.
            if row is None or given.get("secret") != row["password"]:
                return _error(403, "invalid_credentials", "password is wrong")
        del state["users"][user["userId"]]
        state["tokens"] = {k: v for k, v in state["tokens"].items() if v != user["userId"]}
        _save(req.context, state)
    return Response(204)


def _vpn_user(req, user_id):
    with _lock:
        state = _load(req.context)
        if user_id is None:
            user = _new_user(state)
            key = _issue_token(state, user)
        else:
            key, user, err = _authorised(req, state, user_id)
            if err:
                return err
        if _body(req) is None:
            return _error(400, "invalid_request", "body is not JSON")
        _add_purchases(user, _body(req).get("purchases") or [])
        if not user["vpn"]:
            user["vpn"] = {"createdAt": _now()}
        _save(req.context, state)
        return json_response(_summary(req.context, user, key))


@route("POST", P + r"vpn-users")
def vpn_user_new(req, match):
    return _vpn_user(req, None)


@route("PUT", P + r"vpn-users/(?P<uid>[^/]+)")
def vpn_user_put(req, match):
    return _vpn_user(req, match.group("uid"))


@route("GET", P + r"users/(?P<uid>(?!me/)[^/]+)/vpn")
def user_vpn(req, match):
    with _lock:
        state = _load(req.context)
        _, user, err = _authorised(req, state, match.group("uid"))
        if err:
            return err
        if not user["vpn"]:
            return _error(404, "not_found", "user has no VPN account")
        return json_response(user["vpn"])


@route("GET", P + r"users/(?P<uid>[^/]+)/subscriptions")
def user_subscriptions(req, match):
    with _lock:
        state = _load(req.context)
        _, user, err = _authorised(req, state, match.group("uid"))
        if err:
            return err
        return json_response({"subscriptions": _subscriptions(req.context, user["purchases"])})


@route("GET", P + r"users/me/session")
def session(req, match):
    with _lock:
        state = _load(req.context)
        key, owner = _bearer(req, state)
        user = state["users"].get(owner) if owner else None
        out = {"ipAddress": req.arg("ip") or req.client_ip, "loggedIn": user is not None,
               "accessAllowed": True, "subscriptions": []}
        if user:
            out["user"] = {"userId": user["userId"], "email": (user["identity"] or {}).get("email")}
            out["userAccess"] = {"userId": user["userId"], "accountKey": key}
        return json_response(out)


@route("POST", P + r"users/nonce")
def nonce(req, match):
    if _body(req) is None:
        return _error(400, "invalid_request", "body is not JSON")
    with _lock:
        state = _load(req.context)
        value = secrets.token_urlsafe(16)
        state["nonces"] = (state["nonces"] + [value])[-50:]
        _save(req.context, state)
    return json_response({"nonce": value})
