/*
 * Loads each generated view-binding class named in the list by reflection and calls its static
 * inflate(LayoutInflater) under the app theme. It then checks that every inflate call gives a
 * binding with a root view, so a layout and its binding class that no longer agree fail this
 * single test.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

/** Every layout binds through its binding class: each id it names is there with its type. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * Simple class names under the application id's databinding package; a name with no generated
     * class makes Class.forName throw ClassNotFoundException and fails the test.
     */
    private static final String[] BINDINGS = {
            "ActivityLaunchBinding", "ActivityLaunchPageBinding", "NavHeaderMainBinding",
            "ActivityGalleryBinding", "BgGridBinding", "CustomDialogCompletedBinding", "CustomDialogTextBinding",
            "DetailsLayoutBinding", "DialogmainBinding", "DowloadAdapterItem2Binding", "DowloadAdapterItemBinding",
            "GalleryItem1Binding", "ImageviewerBinding", "KprogresshudHudBinding", "PermissionsDialogBinding",
            "PhotoShareBinding", "RatefeedbackBinding", "RecycleLayoutTextBinding",
            "ActivityCropActivityBinding", "ActivityEditImageBinding", "BgRecycleBinding", "CropimageBinding",
            "MessageItemBinding", "ShadersItemBinding",
            "CustomcardactivityBinding", "FixedcardactivityBinding",
    };

    @Test
    public void everyLayoutBindsThroughItsBindingClass() throws Exception {
        // Wrapping the application in AppTheme gives inflation the theme attributes the layouts
        // can refer to.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (String name : BINDINGS) {
            // Built from BuildConfig.APPLICATION_ID, so the lookup follows the configured
            // application id and not the source package.
            Class<?> binding = Class.forName(BuildConfig.APPLICATION_ID + ".databinding." + name);
            // inflate is static, so invoke takes null as its receiver; an exception thrown while
            // inflating arrives wrapped in InvocationTargetException and fails the test through
            // its throws clause.
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // The binding name is the assertion message, so a failure reports which layout broke.
            assertNotNull(name, bound.getRoot());
        }
    }
}
