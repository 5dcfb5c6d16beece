package com.ixlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;


import com.ixlerix.app.databinding.ActivityHomeNewBinding;
import com.ixlerix.app.databinding.ActivityMainBinding;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest and the resources that aapt builds: the launcher entry and the layouts the bindings bind. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherIsEntryActivity() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        assertEquals("com.ixlerix.app.EntryActivity", found.get(0).activityInfo.name);
    }

    @Test
    public void layoutsInflateThroughTheirBindings() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar));
        ActivityHomeNewBinding home = ActivityHomeNewBinding.inflate(inflater);
        assertNotNull(home.fragmentContainer);
        assertNotNull(home.etSearch);
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        assertNotNull(main.chipGroupCategories);
        assertNotNull(main.rvChannels);
    }
}
