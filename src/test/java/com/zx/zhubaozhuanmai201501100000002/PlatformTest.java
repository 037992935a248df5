/*
 * Base for tests that run app screens against a local platform server. Before each test it starts
 * a server, points AppConfig's global URLs at it and signs out; after each test it stops the
 * server. Subclasses use signIn to act as a user and waitFor to let replies from worker threads
 * reach the main looper.
 */
package com.zx.zhubaozhuanmai201501100000002;

import android.os.Looper;

import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.entity.AddressInfo;
import com.zx.zhubaozhuanmai201501100000002.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import platform.PlatformServer;

/**
 * Each test runs the app against a fresh platform stand-in on a free 127.0.0.1 port, signed out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlatformTest {
    protected PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = new PlatformServer(0);
        // AppConfig is a shared singleton, so every test resets it here instead of inheriting the
        // last test's state.
        AppConfig.getInstance().platformUrl = server.url();
        AppConfig.getInstance().siteUrl = server.siteUrl();
        AppConfig.getInstance().userInfo = new UserInfo();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    /** Signs in as the seed's user u1, as a sign-in would. */
    protected static UserInfo signIn() {
        AddressInfo address = new AddressInfo();
        address.setLinkName("张三");
        address.setLinkPhone("13800000000");
        address.setProvince("广东");
        address.setCity("深圳");
        address.setAddress("福田区华强北路1号");
        // These values are what BuyProductTest expects to see on screen and in stored orders.
        UserInfo user = new UserInfo("u1", "张三", address);
        AppConfig.getInstance().userInfo = user;
        return user;
    }

    /** Runs the main looper until the condition holds: replies arrive off the main thread. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Robolectric runs posted main-thread work only when the looper is idled, so each
            // round drains the looper before checking.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // Gives up after 10 s, polling every 10 ms; waitFor(() -> true) just drains the
                // looper once.
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
