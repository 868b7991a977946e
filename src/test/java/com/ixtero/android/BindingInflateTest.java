/*
 * Inflates two view bindings through a themed inflater and checks that each field the test reads
 * is non-null; for the title bar it also checks that the field is the same view the inflated root
 * finds by its id.
 */
package com.ixtero.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding.DownloadItemBinding;
import app.ui.binding.TitleBarBinding;

/** A binding inflates its layout through the app's own R and finds every view it names. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    @Test
    public void bindingsFindTheirViews() {
        // Wrapping the application in AppTheme lets the layouts resolve the app's theme attributes
        // while they inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);

        TitleBarBinding title = TitleBarBinding.inflate(inflater);
        assertNotNull(title.tvTitlebarName);
        // assertSame, not assertEquals, proves the binding holds the very view inside its inflated
        // tree.
        assertSame(title.tvTitlebarName, title.getRoot().findViewById(R.id.tv_titlebar_name));

        DownloadItemBinding item = DownloadItemBinding.inflate(inflater);
        assertNotNull(item.magicButton);
        assertNotNull(item.downloadProgressBar);
    }
}
