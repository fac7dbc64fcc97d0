"""Ratings and feedback endpoints of the stand-in server (the app's SubmitRatingService and
SubmitFeedbackService post here when the settings ratings.url and feedback.url name this server).

POST /surveys/provider/android/result  a provider rating {rating: 1..5, surveyType: "rating",
                                       deviceId, resultId}; kept in ratings.jsonl, answers
                                       {"provider_survey_id": <its number>}
POST /feedback                         user feedback {platform, deviceId, comment: the JSON text
                                       of {text, userId, source, appVersion}}; kept in
                                       feedback.jsonl, answers {"feedback_id": <its number>}

A body that is not a JSON object, or lacks a field the app always sends, is refused with 400.
"""
import json
import time

from endpoints_engine import _append_state
from router import route, text, json_response


def _body(req):
    try:
        body = json.loads(req.body.decode("utf-8"))
    except (UnicodeDecodeError, ValueError):
        return None
    return body if isinstance(body, dict) else None


def _filled(body, *names):
    return all(isinstance(body.get(n), str) and body[n] for n in names)


def _store(req, name, key, body):
    """Appends the body as the next line of the state file name; answers its number."""
    return _append_state(req.context, name,
                         {"received": int(time.time() * 1000), "client": req.client_ip, key: body})


@route("POST", r"/surveys/provider/android/result")
def rating(req, match):
    body = _body(req)
    if body is None or not _filled(body, "deviceId", "resultId") or body.get("surveyType") != "rating":
        return text("a rating needs surveyType \"rating\", deviceId and resultId\n", 400)
    value = body.get("rating")
    if not isinstance(value, int) or isinstance(value, bool) or not 1 <= value <= 5:
        return text("rating must be 1 to 5\n", 400)
    return json_response({"provider_survey_id": _store(req, "ratings.jsonl", "rating", body)})


@route("POST", r"/feedback")
def feedback(req, match):
    body = _body(req)
    if body is None or not _filled(body, "platform", "deviceId", "comment"):
        return text("feedback needs platform, deviceId and comment\n", 400)
    try:
        comment = json.loads(body["comment"])
    except ValueError:
        comment = None
    if not isinstance(comment, dict) or not _filled(comment, "text"):
        return text("comment must be the JSON text of the note\n", 400)
    return json_response({"feedback_id": _store(req, "feedback.jsonl", "feedback", body)})
