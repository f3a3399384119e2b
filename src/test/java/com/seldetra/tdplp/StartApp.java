package com.seldetra.tdplp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.Backend;

/**
 * Starts the app under Robolectric from its launcher with the backend stand-in running, walks the
 * steps given in -Dsteps (separated by ';', see AppDriver.step) and prints each screen's visible
 * text. The device has a location (-Dlocation=latitude,longitude) in a city (-Dcity), three photos
 * in its gallery and a tall screen, so lists lay out more than their first rows. Not a test: run it
 * with -Dtest=StartApp.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp", shadows = Device.CityGeocoder.class)
public class StartApp {

    @Test
    public void run() {
        Backend.start();
        String[] at = System.getProperty("location", "30.25,120.17").split(",");
        Device.place(Double.parseDouble(at[0]), Double.parseDouble(at[1]), System.getProperty("city", "杭州"));
        Device.photos("sea.jpg", "beach.jpg", "sunset.jpg");
        AppDriver driver = AppDriver.launch();
        System.out.println(driver.screen());
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                System.out.println("> " + step.trim());
                driver.step(step.trim());
                System.out.println(driver.screen());
            }
        }
    }
}
