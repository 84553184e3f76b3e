/*
 * Starts MicroEmulator without a display so the tests can use MIDP classes: images, fonts,
 * Graphics and record stores. It builds an EmulatorContext with a no-UI display and J2SE input,
 * display and fonts, and resources come from the test classpath. Common.initParams then loads the
 * default device with record stores kept in memory, and a do-nothing MIDlet is made current for
 * image loading. A static flag makes start run only once per JVM.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Test helper: MicroEmulator's own device (fonts, images) and record store (in memory), set up
 * the way its headless launcher does, without a display and without starting a MIDlet.
 */
final class Host {
    /**
     * The flag is guarded by the synchronized start, so the emulator is set up only once even if
     * test classes call start at the same time.
     */
    private static boolean started = false;

    static synchronized void start() {
        if (started) return;
        started = true;
        // Headless mode must be set before any AWT class loads, or the J2SE device could try to
        // open a display.
        System.setProperty("java.awt.headless", "true");
        EmulatorContext context = new EmulatorContext() {
            private final DisplayComponent displayComponent = new NoUiDisplayComponent();
            private final InputMethod inputMethod = new J2SEInputMethod();
            private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
            private final FontManager fontManager = new J2SEFontManager();
            public DisplayComponent getDisplayComponent() { return displayComponent; }
            public InputMethod getDeviceInputMethod() { return inputMethod; }
            public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
            public FontManager getDeviceFontManager() { return fontManager; }
            // Resources load through Host's class loader, so image and text files come from the
            // test classpath.
            public InputStream getResourceAsStream(String name) { return Host.class.getResourceAsStream(name); }
            // Platform requests are always refused, so nothing outside the JVM is opened.
            public boolean platformRequest(String url) { return false; }
        };
        // With record stores in memory nothing survives the run, and deleteStores can empty them
        // between tests.
        List params = new ArrayList();
        params.add("--rms");
        params.add("memory");
        new Common(context).initParams(params,
                new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
                J2SEDevice.class);
        // Images are loaded through the current MIDlet's class, as in the emulator.
        MIDletBridge.setCurrentMIDlet(new MIDlet() {
            // The lifecycle methods are empty because this MIDlet is never started; it exists only
            // so that a current MIDlet is set.
            protected void startApp() { }
            protected void pauseApp() { }
            protected void destroyApp(boolean unconditional) { }
        });
    }
}
