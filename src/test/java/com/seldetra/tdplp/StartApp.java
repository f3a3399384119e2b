package com.seldetra.tdplp;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.Backend;

/**
 * Starts the app under Robolectric from its launcher with the backend stand-in running, walks the
 * steps given in -Dsteps (separated by ';': tap:id, type:id=text, link:id=n, back, wait:millis)
 * and prints each screen's visible text. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(AppTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        Backend.start();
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
