/*
 * Robolectric test of the crash path. setUp starts the local sites, reinstalls the application's
 * uncaught-exception handler and swaps System.exit for a recording throw. The test then hands the
 * handler an exception and drives the error activity it started through the details dialog, the
 * clipboard copy, the report upload that SiteServer.REPORTS collects, and the close button.
 * tearDown removes the security manager again.
 */
package com.book.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.book.kindle.bases.BaseApplication;
import com.book.kindle.utils.error.DefaultErrorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;

import sites.SiteServer;

/** A crash opens the error screen: details dialog with copy, the report upload, and close. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CrashTest {
    Application app;
    /**
     * Stays -1 until checkExit stores a status, so each assertion of 10 shows that an exit was
     * actually requested.
     */
    int exitStatus = -1;

    @Before
    public void setUp() {
        Sites.start();
        app = RuntimeEnvironment.getApplication();
        // The crash handler is process-wide: one installed by an earlier test's application would
        // start the screen from that application, so this test's application installs it afresh.
        Thread.setDefaultUncaughtExceptionHandler(null);
        ((BaseApplication) app).onCreate();
        // The handler and the close button end the process with System.exit: here that throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus = status;
                // The throw is what stops the exit from ending the JVM; each caller catches this
                // SecurityException and then reads exitStatus.
                throw new SecurityException("exit " + status);
            }
        });
    }

    @After
    public void tearDown() {
        // Removing the manager after each test means later code in the same JVM exits normally
        // again.
        System.setSecurityManager(null);
    }

    @Test
    public void aCrashShowsTheErrorScreenWithDetailsCopyReportAndClose() throws Exception {
        // A running main activity is in place before the handler is called.
        Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // The handler is called directly on the test thread rather than by throwing, so
            // control comes back here once the exit is turned into the caught SecurityException.
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), new IllegalStateException("boom on the shelf"));
        } catch (SecurityException exit) {
        }
        assertEquals(10, exitStatus);
        // The handler starts the error screen from the application, so the intent is read from the
        // application's shadow, not from an activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DefaultErrorActivity.class.getName(), intent.getComponent().getClassName());
        DefaultErrorActivity error = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().visible().get();
        // The screenshot is only written under target for viewing; nothing asserts on it.
        StartTest.screenshot(error.getWindow().getDecorView(), new File("target/crash.png"));

        HomeTest.find(error.getWindow().getDecorView(), "错误详情").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("错误详情", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        String details = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(details, details.contains("boom on the shelf"));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs whatever the neutral button queued on the main looper so the clip is in place
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) error.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is checked for the English heading, while the uploaded report below is
        // checked for the Chinese one.
        assertTrue(copied, copied.contains("Stack trace") && copied.contains("boom on the shelf"));

        // The size is taken before the click, so index before is the report this click adds even
        // if earlier tests already added some.
        int before = SiteServer.REPORTS.size();
        HomeTest.find(error.getWindow().getDecorView(), "上报错误").performClick();
        // The upload is asynchronous; the success toast is the signal that the server has the
        // report.
        Sites.await(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        String report = SiteServer.REPORTS.get(before);
        assertTrue(report, report.contains("堆栈跟踪") && report.contains("boom on the shelf"));

        // Reset so the assertion after the close click proves that this click, not the earlier
        // crash, exited with status 10.
        exitStatus = -1;
        try {
            HomeTest.find(error.getWindow().getDecorView(), "关闭应用").performClick();
        } catch (SecurityException exit) {
        }
        assertEquals(10, exitStatus);
        // The close button finishes the activity before it exits.
        assertTrue(error.isFinishing());
    }
}
