/*
 * Calls AdLoader.loadCartoonDetail against the content server and records which ResultCallback
 * method answered. A known id succeeds, an unknown id gives onFailure carrying the server's
 * message, and a stopped server gives onError with a connection message.
 */
package cn.valberex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.valberex.TestSupport;
import cn.valberex.model.Cartoon;
import cn.valberex.stub.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The failure paths the jobs rest on, through the app's own AdLoader. */
@RunWith(RobolectricTestRunner.class)
public class ApiFailureTest {
    static class Probe extends ResultCallback<Cartoon> {
        /**
         * Which callback fired; null until one does, which is what load waits on.
         */
        String how;
        LoadError error;

        @Override
        public void onSuccess(Context context, Cartoon data) {
            how = "success";
        }

        @Override
        public void onFailure(Context context, LoadError error) {
            how = "failure";
            this.error = error;
        }

        @Override
        public void onError(Context context, LoadError error) {
            how = "error";
            this.error = error;
        }
    }

    private static Probe load(int id) {
        Probe probe = new Probe();
        AdLoader.loadCartoonDetail(RuntimeEnvironment.getApplication(), id, probe);
        TestSupport.waitUntil(() -> probe.how != null);
        return probe;
    }

    @Test
    public void errorAnswerGivesFailureWithItsMessageAndNoServerGivesError() {
        ContentServer.start();
        assertEquals("success", load(1).how);
        Probe unknown = load(99);
        assertEquals("failure", unknown.how);
        assertEquals("没有编号为 99 的漫画", unknown.error.message);

        ContentServer.stop();
        try {
            Probe none = load(1);
            assertEquals("error", none.how);
            assertTrue(none.error.message.startsWith("网络连接失败"));
        } finally {
            // Restarted even when an assertion fails, so later tests still find the server
            // running.
            ContentServer.start();
        }
    }
}
