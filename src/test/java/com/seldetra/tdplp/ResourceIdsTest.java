/*
 * Checks, under the app's test runner, that ids from the committed R classes of the base and chat
 * kit modules, and two raw integer ids from the app's code, still resolve to the expected entry
 * names in the merged resources.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The committed R classes and the raw ids in the code still name the same resources. */
@RunWith(AppTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void committedIdsReadBackByName() {
        Resources res = ApplicationProvider.getApplicationContext().getResources();
        assertEquals("clr333", res.getResourceEntryName(com.brivivia.base.R.color.clr333));
        // A literal id has no R constant to follow it, so this name lookup is the only thing tying
        // it to its resource.
        assertEquals("dialog", res.getResourceEntryName(2131886859));
        assertEquals("activity_webview", res.getResourceEntryName(cn.brimetec.chat.kit.R.layout.activity_webview));
        assertEquals("all_blue", res.getResourceEntryName(cn.brimetec.chat.kit.R.color.all_blue));
        assertEquals("tv_sex", res.getResourceEntryName(2131297747));
    }
}
