/*
 * Declares six campaign calls that each take a request object and return an ApiResult. The event,
 * parse and fetch calls may throw JSONException, and the parse call may also throw ParseException,
 * so their callers must handle those checked errors.
 */
package inapp;

import api.ApiResult;

import com.moengage.inapp.internal.exceptions.ParseException;

import org.json.JSONException;

import requests.CampaignConfigRequest;
import requests.CampaignEventRequest;
import requests.CampaignPayloadRequest;
import requests.CampaignRequest;
import requests.CampaignStateRequest;

public interface InAppRepository {
    ApiResult getCampaignConfig(CampaignConfigRequest request);

    ApiResult getCampaignEvent(CampaignEventRequest request) throws JSONException;

    ApiResult getCampaignRules(CampaignRequest request);

    ApiResult getCampaignState(CampaignStateRequest request);

    ApiResult parseCampaignPayload(CampaignRequest request) throws ParseException, JSONException;

    ApiResult fetchCampaignPayload(CampaignPayloadRequest request) throws JSONException;
}
