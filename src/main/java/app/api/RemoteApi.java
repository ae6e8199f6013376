/*
 * Contract for remote operations: a generic execute call and a settings load, both able to throw
 * org.json's JSONException, plus a list query, pull, push, processing, a readiness check and a
 * check by kind.
 */
package app.api;

import app.result.ApiResult;

import app.payload.BasicRequest;
import app.payload.BasicResponse;
import app.payload.DataResponse;
import app.payload.ListRequest;
import app.payload.LoadRequest;
import app.payload.ProcessRequest;
import app.payload.ReadyRequest;
import app.payload.StatusResponse;
import app.payload.StoreRequest;

import java.util.List;

import org.json.JSONException;

public interface RemoteApi {

    BasicResponse execute(BasicRequest request) throws JSONException ;
    DataResponse loadSettings() throws JSONException;
    /**
     * Returns a raw List, so callers must cast each element themselves.
     */
    List querySequence(ListRequest request);
    ApiResult pull(LoadRequest request);
    void push(StoreRequest request);
    StatusResponse process(ProcessRequest request);
    boolean verify(ReadyRequest request);
    boolean exists(String kind);

}
