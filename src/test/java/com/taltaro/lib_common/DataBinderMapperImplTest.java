/*
 * Checks that lib_common's two action-bar layouts inflate through DataBindingUtil to their
 * generated bindings. Each bound field must be the very view that carries the matching id.
 */
package com.taltaro.lib_common;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.taltaro.lib_common.databinding.ActionbarDefaultBinding;
import com.taltaro.lib_common.databinding.ActionbarDefaultMenuBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void actionBarLayoutsInflateToTheirBindings() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // A null parent with attach false gives a binding over a detached root.
        ActionbarDefaultBinding bar = DataBindingUtil.inflate(inflater, R.layout.actionbar_default, null, false);
        // assertSame is used, not equals, because the field must be the exact view in the tree and
        // not just one with the same id.
        assertSame(bar.getRoot().findViewById(R.id.title), bar.title);
        assertSame(bar.getRoot().findViewById(R.id.back), bar.back);

        ActionbarDefaultMenuBinding menuBar = DataBindingUtil.inflate(inflater, R.layout.actionbar_default_menu, null, false);
        assertSame(menuBar.getRoot().findViewById(R.id.text_menu), menuBar.textMenu);
        // getBinding on the root must return the same binding object. That shows the binding was
        // stored on its root view.
        assertSame(menuBar, DataBindingUtil.getBinding(menuBar.getRoot()));
    }
}
