package com.fz.childdubbing.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;

/** Writing from a stream with append keeps what the file held. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FZFileManagerTest {

    @Test
    public void streamWriteWithAppendKeepsTheFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt");
        assertTrue(FZFileManager.write(file.getPath(), "ab".getBytes(), false));

        assertTrue(FZFileManager.write(file.getPath(), new ByteArrayInputStream("cd".getBytes()), true));

        assertEquals("abcd", FZFileManager.read(file));
    }
}
