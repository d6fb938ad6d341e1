/*
 * Inflates every module_course layout that the module's DataBinderMapperImpl claims and checks the
 * generated binding class of each. It expects 46 such layouts.
 */
package com.taltaro.module_course;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyLayoutOfTheMapperInflatesToItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        int count = 0;
        for (Field f : R.layout.class.getFields()) {
            String name = f.getName();
            int id = f.getInt(null);
            // The mapper knows a layout by the tag "layout/<name>_0". A layout whose id does not
            // come back is not bound and is skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != id) continue;
            ViewDataBinding b = DataBindingUtil.inflate(inflater, id, parent, false);
            StringBuilder cls = new StringBuilder();
            // Builds a class name from the layout name: item_course_video gives ItemCourseVideo,
            // and BindingImpl is appended.
            for (String part : name.split("_")) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            // view_course_unlogin is the one layout whose binding class is CourseUnloginImpl, so
            // it is special-cased.
            String expected = name.equals("view_course_unlogin") ? "CourseUnloginImpl" : cls + "BindingImpl";
            assertEquals(name, "com.taltaro.module_course.databinding." + expected, b.getClass().getName());
            count++;
        }
        // The count pins the number of bound layouts. Adding or removing one means changing 46.
        assertEquals(46, count);
    }
}
