package com.x.mgpyh.request;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.x.mgpyh.AppTest;
import com.x.mgpyh.R;
import com.x.mgpyh.callback.IndexSearchCallback;
import com.x.mgpyh.model.IndexData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every failed request reaches the screen as an HttpResult: its message goes to the view and a toast. */
public class ApiPresenterTest extends AppTest {

    private String error;

    private IndexTask task() {
        return new IndexTask(RuntimeEnvironment.getApplication(), new IndexSearchCallback() {
            @Override
            public void onFeedLoaded(IndexData data) {
            }

            @Override
            public void onFeedError(String message) {
                error = message;
            }
        });
    }

    private void awaitError() {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return error != null;
            }
        });
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorBodyGivesTheServersMessage() {
        task().loadHotPosts("month", 0L, 0L);
        awaitError();
        assertTrue(error, error.contains("hour"));
    }

    @Test
    public void errorPageThatIsNotJsonGivesTheStatusLine() throws Exception {
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                byte[] page = "<html>Bad Gateway</html>".getBytes("UTF-8");
                ex.sendResponseHeaders(502, page.length);
                ex.getResponseBody().write(page);
                ex.close();
            }
        });
        proxy.start();
        try {
            IndexTask task = task();
            task.apiService = serviceAt("http://127.0.0.1:" + proxy.getAddress().getPort() + "/api/v4/");
            task.loadIndex(0L, 0L);
            awaitError();
            assertEquals("HTTP 502 Bad Gateway", error);
        } finally {
            proxy.stop(0);
        }
    }

    @Test
    public void unknownHostGivesTheNetworkMessage() {
        IndexTask task = task();
        task.apiService = serviceAt("http://unknown.invalid/api/v4/");
        task.loadIndex(0L, 0L);
        awaitError();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.string_common_network_error_text), error);
    }

    @Test
    public void otherErrorGivesItsOwnMessage() {
        IndexTask task = task();
        task.apiService = serviceAt("http://127.0.0.1:1/api/v4/");
        task.loadIndex(0L, 0L);
        awaitError();
        assertTrue(error, error.contains("127.0.0.1"));
    }
}
