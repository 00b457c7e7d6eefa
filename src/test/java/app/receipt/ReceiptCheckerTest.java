/*
 * Tests ReceiptChecker.checkReceipt against a local ReceiptServer, or a hand-made HttpServer,
 * recording each ServerCallback call as a string in events. Each test sets
 * ReceiptDefaults.defaultServer and, when needed, the receipt.retry.urls property; downUrl gives a
 * loopback address with nothing listening. Because the check runs asynchronously and marks itself
 * with the static inFlight flag, awaitEnd polls that flag while running the main looper, and setUp
 * clears it.
 */
package app.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cloud.zentetro.common.server.ServerCallback;
import cloud.zentetro.common.server.ServerClient;
import com.sun.net.httpserver.HttpServer;
import entity.ReceiptResponse;
import receiptserver.ReceiptServer;
import serverconfig.ReceiptDefaults;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReceiptCheckerTest {
    private ReceiptServer server;
    private final List<String> events = new ArrayList<>();
    private ReceiptResponse answer;

    private final ServerCallback<ReceiptResponse> callback = new ServerCallback<ReceiptResponse>() {
        @Override
        public void onSuccess(ReceiptResponse entity) {
            answer = entity;
            events.add("success");
        }

        @Override
        public void onFailure(int code) {
            events.add("failure " + code);
        }

        @Override
        public void onRetry() {
            events.add("retry");
        }

        @Override
        public void onNoServer() {
            events.add("no server");
        }
    };

    @Before
    public void setUp() throws IOException {
        // inFlight is static, so a check left unfinished by an earlier test would otherwise block
        // this one.
        ReceiptChecker.inFlight = false;
        // Port 0 lets the system choose a free port, which server.url() then reports.
        server = new ReceiptServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
        // The property is process-wide. Clearing it keeps retry URLs out of later tests.
        System.clearProperty("receipt.retry.urls");
    }

    private void check() {
        ReceiptChecker.checkReceipt(RuntimeEnvironment.getApplication(), Collections.singletonMap("sku", "subs_month"), callback);
    }

    private void awaitEnd() throws InterruptedException {
        // The loop waits at most 500 rounds of 10 ms, about 5 s. Idling the main looper each round
        // lets tasks posted to it run before the flag is read again.
        for (int i = 0; i < 500 && ReceiptChecker.inFlight; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String downUrl() throws IOException {
        // Binds a free loopback port and closes it at once, so connections to the returned URL are
        // expected to be refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    @Test
    public void checkComesBackWithTheServersAnswer() throws Exception {
        ReceiptDefaults.defaultServer = ServerClient.parseServer(server.url());
        check();
        awaitEnd();

        assertEquals(Collections.singletonList("success"), events);
        // Only the length of the returned nonce is checked: 16 characters.
        assertEquals(16, answer.getNonce().length());
        assertFalse(answer.isPaid());
    }

    @Test
    public void downDefaultServerWalksTheRetryUrlsInOrder() throws Exception {
        ReceiptDefaults.defaultServer = ServerClient.parseServer(downUrl());
        System.setProperty("receipt.retry.urls", downUrl() + "," + server.url());
        check();
        awaitEnd();

        // The down default and the first, down retry URL each bring one onRetry. The second retry
        // URL then answers.
        assertEquals(List.of("retry", "retry", "success"), events);
    }

    @Test
    public void failureWithNoUrlLeftIsReportedOnce() throws Exception {
        ReceiptDefaults.defaultServer = ServerClient.parseServer(downUrl());
        ShadowLog.clear();
        check();
        awaitEnd();

        // With the default down and no retry URL set, onFailure is called once with -1, and
        // exactly one log line starting with "event c_e_api" is written. ShadowLog.clear above
        // keeps older lines out of that count.
        assertEquals(Collections.singletonList("failure -1"), events);
        assertEquals(1, ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("event c_e_api")).count());
    }

    @Test
    public void answerWithAnotherNonceFailsWithCodeTwo() throws Exception {
        HttpServer liar = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        liar.createContext("/api/check", exchange -> {
            // Every answer carries a fixed nonce that differs from the one sent, together with
            // paid true.
            byte[] body = "{\"nonce\":\"not-yours\",\"paid\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        liar.start();
        try {
            ReceiptDefaults.defaultServer = ServerClient.parseServer("http://127.0.0.1:" + liar.getAddress().getPort());
            check();
            awaitEnd();
        } finally {
            liar.stop(0);
        }
        // The mismatched nonce yields failure code 2 instead of success, even though paid is true.
        assertEquals(Collections.singletonList("failure 2"), events);
    }

    @Test
    public void secondCheckInFlightIsRefusedAndNoServerIsSaid() throws Exception {
        ReceiptDefaults.defaultServer = ServerClient.parseServer(server.url());
        check();
        // This second call arrives while the first is in flight and is refused at once with -200.
        // That is why the failure appears before the first call's success.
        check();
        awaitEnd();
        assertEquals(List.of("failure -200", "success"), events);

        events.clear();
        // parseServer(null) leaves no server, and onNoServer is already recorded without waiting,
        // so it comes synchronously.
        ReceiptDefaults.defaultServer = ServerClient.parseServer(null);
        check();
        assertEquals(Collections.singletonList("no server"), events);
    }
}
