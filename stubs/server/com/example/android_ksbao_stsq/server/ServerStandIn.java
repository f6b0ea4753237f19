package com.example.android_ksbao_stsq.server;

import com.example.android_ksbao_stsq.network.HttpManager;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's server, which is not rebuilt here. It listens on loopback (okhttp's
 * MockWebServer), answers each path the app calls with the reply that a data file gives for it
 * (path → the envelope {"status":200,"msg":"…","data":…} that RxUtil expects), and records every
 * request with its parameters. A path the data lacks gets an error reply (status 404).
 * {@link #start()} points the app's HttpManager at it through the {@code app.server} property.
 */
public class ServerStandIn implements Closeable {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new LinkedHashMap<>();
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());

    /** One request the app sent: its path (without the leading slash) and its parameters. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;

        Call(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return path + " " + params;
        }
    }

    /** Reads a data file: a JSON object from path to reply. */
    public static ServerStandIn fromFile(String file) throws IOException, JSONException {
        ServerStandIn standIn = new ServerStandIn();
        standIn.putAll(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        return standIn;
    }

    /** Adds or replaces the replies of a JSON object from path to reply. */
    public void putAll(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        for (Iterator<String> it = data.keys(); it.hasNext(); ) {
            String path = it.next();
            put(path, String.valueOf(data.get(path)));
        }
    }

    public void put(String path, String reply) {
        replies.put(path, reply);
    }

    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(0);
        String url = server.url("/").toString();
        System.setProperty(HttpManager.SERVER_PROPERTY, url);
        return url;
    }

    /** The requests received so far, in order. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The last request for this path, or null. */
    public Call last(String path) {
        List<Call> all = calls();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().substring(1);
        Map<String, String> params = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        String contentType = request.getHeader("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : request.getBody().readUtf8().split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        calls.add(new Call(path, params));
        String reply = replies.get(path);
        if (reply == null) {
            reply = "{\"status\":404,\"msg\":" + JSONObject.quote("no reply for " + path) + "}";
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(reply);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() throws IOException {
        System.clearProperty(HttpManager.SERVER_PROPERTY);
        server.shutdown();
    }
}
