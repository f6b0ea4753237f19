/*
 * Sends LabelPresenter.setPaperLabel through the app's real HTTP stack to a local MockWebServer
 * and checks what reaches a recording view. Before each test the server's URL is published through
 * HttpManager.SERVER_PROPERTY, and it is cleared afterwards. Each test enqueues one canned reply,
 * calls the presenter, then pumps the main looper in awaitResult until the view has a result or an
 * error. The cases cover a successful reply, an API error status, statuses 350 and 250, and an
 * offline device.
 */
package com.example.android_ksbao_stsq.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.presenter.LabelPresenter;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A presenter's request through CommonHttpUtil → HttpManager → a local server → RxUtil.handleResult
 * → the model's onSuccess / BaseModel.onFailure.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpFlowTest {

    private MockWebServer server;
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The property is JVM-wide, so tearDown clears it; otherwise a later test class would
        // still send requests to a server that has already shut down.
        System.setProperty(HttpManager.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(HttpManager.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void requestReachesTheModelWithTheData() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":200,\"msg\":\"ok\",\"data\":{\"labelID\":3}}"));
        new LabelPresenter(view).setPaperLabel(3, 42);

        // takeRequest returns null after five seconds with no request, and the next line then
        // fails.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/label/plabelset", request.getPath());
        String body = request.getBody().readUtf8();
        // The body is form-encoded; passing it as the message shows the whole body when a
        // parameter is missing.
        assertTrue(body, body.contains("paperID=42") && body.contains("labelID=3"));
        awaitResult();
        assertEquals(2, view.code);
        // Only the data object reaches the view, as its JSON text, and not the status and msg
        // envelope around it.
        assertEquals("{\"labelID\":3}", view.result);
    }

    @Test
    public void apiErrorReachesOnFailureWithItsCodeAndMessage() {
        // There is no data field; status 400 becomes an ApiException, and msg becomes both its
        // message and the toast.
        server.enqueue(new MockResponse().setBody("{\"status\":400,\"msg\":\"标签不存在\"}"));
        new LabelPresenter(view).setPaperLabel(3, 42);
        awaitResult();
        ApiException error = (ApiException) view.error;
        assertEquals(400, error.getCode());
        assertEquals(2, error.getStatus());
        assertEquals("标签不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codes350And250ReachThePresenterWithoutAToast() {
        for (int code : new int[]{350, 250}) {
            // The view is reused across the loop, so the error is reset here; otherwise
            // awaitResult would return at once on the previous code's error.
            view.error = null;
            server.enqueue(new MockResponse().setBody("{\"status\":" + code + ",\"msg\":\"请先登录\"}"));
            new LabelPresenter(view).setPaperLabel(3, 42);
            awaitResult();
            assertEquals(code, ((ApiException) view.error).getCode());
        }
        // No toast is shown for either code, although the presenter still gets both errors.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void offlineFailsWithMinus400AndSendsNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the request fail before anything is sent.
        shadowOf(manager).setActiveNetworkInfo(null);
        new LabelPresenter(view).setPaperLabel(3, 42);
        // No awaitResult here, because the offline error reaches the view during setPaperLabel
        // itself.
        assertEquals(-400, ((ApiException) view.error).getCode());
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    /** Runs the main looper until the presenter has called back, the way the app's UI thread would. */
    private void awaitResult() {
        // The deadline is five seconds. If it passes, the loop just stops, and the assertions that
        // follow fail on the empty view.
        long end = System.currentTimeMillis() + 5000;
        while (view.result == null && view.error == null && System.currentTimeMillis() < end) {
            // idle runs the callbacks already posted to the main looper; the sleep gives the
            // network thread time to post the reply.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Keeps only the last callback: the request type and result from callbackResult, the throwable
     * from onError. The UI methods do nothing.
     */
    static class RecordingView implements BaseContract.IView {
        int code;
        Object result;
        Throwable error;

        @Override
        public void callbackResult(int requestType, Object result) {
            code = requestType;
            this.result = result;
        }

        @Override
        public void onError(int requestType, Throwable ex) {
            error = ex;
        }

        @Override
        public void setToolbarTitle(String title) {
        }

        @Override
        public void initView() {
        }

        @Override
        public int createLayoutId() {
            return 0;
        }

        @Override
        public void showLoading(String msg) {
        }

        @Override
        public void hideLoading() {
        }
    }
}
