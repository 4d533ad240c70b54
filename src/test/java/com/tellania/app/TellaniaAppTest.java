package com.tellania.app;

import static org.junit.Assert.assertSame;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application starts from the manifest: TellaniaApp is created and its onCreate has run. */
@RunWith(RobolectricTestRunner.class)
public class TellaniaAppTest {
    @Test
    public void theManifestCreatesTellaniaApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(TellaniaApp.class, app.getClass());
        assertSame(app, TellaniaApp.getInstance());
    }
}
